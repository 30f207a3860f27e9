/*
 * Finds five ID'd views under a LinearLayout root with one mapBindings call and passes them to
 * ActivitySelectVideoBinding. The static map picks each view's array slot, and the private
 * constructor casts those slots into the parent's fields. Its own state is dirtyFlags, guarded by
 * this object's monitor. invalidateAll sets it to 1 and schedules a pass, and executeBindings
 * resets it to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Overwritten with 1 by invalidateAll in the constructor. Nonzero means a pass is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs fill slots 1 to 5, and slot 0 is the root LinearLayout, which is why 6 is passed
        // below.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBack, 1);
        viewIdIndexMap.put(R.id.tvConfirm, 2);
        viewIdIndexMap.put(R.id.rlEv1Container, 3);
        viewIdIndexMap.put(R.id.rvList, 4);
        viewIdIndexMap.put(R.id.tvNotData, 5);
    }

    public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are out of map order: ev1Container takes 3, videoList 4, confirmText 2 (tvConfirm)
        // and emptyText 5 (tvNotData). Any change to the map must follow through to these indexes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (StkRelativeLayout) bindings[3]
                , (StkRecycleView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Drops the tag on the root LinearLayout, then stores this binding on root.
        setRootTag(root);
        // Forces the first scheduled pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested after the lock is released, and the resulting pass calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or after invalidateAll, until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the value is discarded and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to watch, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag and does nothing else, because no view depends on data.
            this.dirtyFlags = 0;
        }
    }
}
