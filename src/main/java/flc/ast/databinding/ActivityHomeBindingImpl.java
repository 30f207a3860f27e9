/*
 * Fills ActivityHomeBinding's container and four tab fields from the inflated layout. mapBindings
 * collects the root into slot 0 and each mapped id into the slot given by sViewsWithIds, and the
 * private constructor casts those slots into the fields. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

/**
 * Maps the views of the layout by id; the layout binds no variables.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so view ids start at 1.
        sViewsWithIds.put(R.id.flContainer, 1);
        // Slots follow the order listed here, not the superclass field order, so tvHome is slot 2
        // but the last constructor argument.
        sViewsWithIds.put(R.id.tvHome, 2);
        sViewsWithIds.put(R.id.tvChange, 3);
        sViewsWithIds.put(R.id.tvFind, 4);
        sViewsWithIds.put(R.id.tvGuess, 5);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus one per mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order: flContainer (1), tvChange (3), tvFind (4), tvGuess
        // (5), tvHome (2). Swapping two TextView slots compiles but binds the wrong tab.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules a rebind that only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The bind is requested here and runs later; executeBindings then resets the flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // False once executeBindings has run, since nothing else sets the flags again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; this only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
