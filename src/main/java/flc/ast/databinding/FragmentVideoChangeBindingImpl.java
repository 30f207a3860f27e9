/*
 * Builds the video change screen binding. The ids rlEv1Container, rvTab, rvList and tvNotData map
 * to slots 1 to 4, and mapBindings fills a five-slot array whose slot 0 is the root LinearLayout.
 * The constructor passes the cast views to the parent. A single dirty flag records pending work
 * between invalidateAll, which sets it, and executeBindings, which clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentVideoChangeBindingImpl extends FragmentVideoChangeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlEv1Container, 1);
        sViewsWithIds.put(R.id.rvTab, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNotData, 4);
    }

    public FragmentVideoChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = four mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentVideoChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llRoot is slot 0, the root itself. rvList and rvTab come from slots 3 and 2 because
        // arguments follow the parent's order, list before tab. Swapping these two casts would
        // raise no error, since both are StkRecycleView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (StkRelativeLayout) bindings[1]
                , (StkRecycleView) bindings[3]
                , (StkRecycleView) bindings[2]
                , (TextView) bindings[4]
        );
        // Because llRoot is the root, this clears the root's plain tag before setRootTag links the
        // root to this binding.
        this.llRoot.setTag(null);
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
