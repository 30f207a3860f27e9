/*
 * Builds the banner screen binding from a root StkNestedScrollView. The ids banner, rvList and
 * rlEv5Container map to slots 1, 2 and 3, and mapBindings fills a four-slot array. The constructor
 * casts the slots into the parent's fields in the parent's parameter order. Rebinds are tracked by
 * one dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zhpan.bannerview.BannerViewPager;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentFindBannerBindingImpl extends FragmentFindBannerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.rlEv5Container, 3);
    }

    public FragmentFindBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = three mapped ids plus slot 0, which holds the root StkNestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentFindBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes from slot 3 but is the second argument, because arguments follow the
        // parent's order: banner, container, list.
        super(bindingComponent, root, 0
                , (BannerViewPager) bindings[1]
                , (StkRelativeLayout) bindings[3]
                , (StkRecycleView) bindings[2]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root's plain tag is cleared before setRootTag links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
