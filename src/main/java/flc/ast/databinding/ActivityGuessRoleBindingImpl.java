/*
 * Finds five ID'd views in one mapBindings pass and hands them to ActivityGuessRoleBinding,
 * keeping only a pending-rebind flag of its own. The static map chooses each view's slot, and the
 * private constructor casts those slots into the parent's fields. invalidateAll sets dirtyFlags to
 * 1 and schedules a pass, and executeBindings resets it to 0. Both touch the flag under this
 * object's monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityGuessRoleBindingImpl extends ActivityGuessRoleBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Replaced with 1 by the constructor's invalidateAll call. A nonzero value signals that a
     * rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 are for IDs. Slot 0 is the root layout cast in the private constructor, so
        // the array passed below has 6 entries.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBack, 1);
        viewIdIndexMap.put(R.id.rlEv1Container, 2);
        viewIdIndexMap.put(R.id.tvPassNum, 3);
        viewIdIndexMap.put(R.id.tvName, 4);
        viewIdIndexMap.put(R.id.rvList, 5);
    }

    public ActivityGuessRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private ActivityGuessRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots cross over here: nameText takes slot 4 (tvName) and passNumText takes slot 3
        // (tvPassNum), although passNumText comes last. roleList takes slot 5. Editing the map
        // means rechecking these indexes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (StkRelativeLayout) bindings[2]
                , (StkRecycleView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Clears the tag on the root layout in slot 0, then stores this binding on root.
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the lock is dropped, and the scheduled pass later calls
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag, and true again after any invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so the argument is dropped and true is returned for any
        // id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so nothing changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view values depend on variables.
            this.dirtyFlags = 0;
        }
    }
}
