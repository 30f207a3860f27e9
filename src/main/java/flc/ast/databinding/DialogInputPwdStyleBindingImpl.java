/*
 * Finds four ID'd views under a RelativeLayout root in one mapBindings pass, including a
 * PinLockView and its IndicatorDots, and hands them to DialogInputPwdStyleBinding. The static map
 * assigns slots, and the private constructor casts them in the parent's parameter order.
 * dirtyFlags, guarded by this object's monitor, becomes 1 on invalidateAll and 0 on
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import gzjm.jmbfq.whbfq.R;

public class DialogInputPwdStyleBindingImpl extends DialogInputPwdStyleBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * The constructor's invalidateAll call sets this to 1. Nonzero means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs take slots 1 to 4, and slot 0 is the RelativeLayout root, which is why 5 is passed
        // below.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.tvDesc, 1);
        viewIdIndexMap.put(R.id.indicator_dots, 2);
        viewIdIndexMap.put(R.id.pin_lock_view, 3);
        viewIdIndexMap.put(R.id.tvForget, 4);
    }

    public DialogInputPwdStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }

    private DialogInputPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // IndicatorDots uses slot 2 and PinLockView slot 3. descText uses slot 1 (tvDesc) and
        // forgetText slot 4 (tvForget). Keep these indexes aligned with the map.
        super(bindingComponent, root, 0
                , (IndicatorDots) bindings[2]
                , (PinLockView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the root layout's tag, then attaches this binding to root.
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Scheduled outside the lock, and the pass later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag, and again after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so the argument is dropped and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is watched, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag and does nothing else, because the views have no bound values.
            this.dirtyFlags = 0;
        }
    }
}
