/*
 * Builds the local video screen binding from a root FrameLayout. The ids rvList, tvNotData,
 * tvPermission and flVideoShot map to slots 1 to 4, and mapBindings fills a five-slot array. The
 * constructor casts the slots into the parent's fields. One dirty flag records pending work:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentLocalVideoBindingImpl extends FragmentLocalVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.tvNotData, 2);
        sViewsWithIds.put(R.id.tvPermission, 3);
        sViewsWithIds.put(R.id.flVideoShot, 4);
    }

    public FragmentLocalVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = four mapped ids plus slot 0, which is cast to the root FrameLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLocalVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order flVideoShot, rvList, tvNotData, tvPermission, so the
        // slots are read as 4, 1, 2, 3; for example, slot 4 holds the view with R.id.flVideoShot.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (StkRecycleView) bindings[1]
                , (TextView) bindings[2]
                , (StkTextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Nothing is observed, so a field change never asks for a rebind.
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
