/*
 * Finds a title label, a list and two action labels under a RelativeLayout root via mapBindings
 * and gives them to DialogFormatStyleBinding. The static map sets each ID's slot, and the private
 * constructor casts those slots into the parent's parameters. dirtyFlags, guarded by this object's
 * monitor, is set to 1 by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.container.StkRecycleView;

public class DialogFormatStyleBindingImpl extends DialogFormatStyleBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * Replaced with 1 by the constructor's invalidateAll call. Nonzero means a pass is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs use slots 1 to 4, and slot 0 holds the RelativeLayout root, so 5 is passed below.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.tvTitle, 1);
        viewIdIndexMap.put(R.id.rvList, 2);
        viewIdIndexMap.put(R.id.tvConfirm, 3);
        viewIdIndexMap.put(R.id.tvClose, 4);
    }

    public DialogFormatStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }

    private DialogFormatStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots cross here: the list is slot 2, then tvClose 4, tvConfirm 3 and tvTitle 1.
        // Swapping the close and confirm indexes would compile but attach each action to the wrong
        // label.
        super(bindingComponent, root, 0
                , (StkRecycleView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the root layout's tag, then stores this binding on root.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The pass is requested with the lock released, and it later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is ignored and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag only, because there are no bindings to refresh.
            this.dirtyFlags = 0;
        }
    }
}
