/*
 * Finds a title, a description, a SeekBar and a count label under a RelativeLayout root with one
 * mapBindings call, and passes them to DialogFormatIngStyleBinding. The static map assigns each ID
 * a slot, and the private constructor casts those slots into the parent's parameters. dirtyFlags,
 * guarded by this object's monitor, moves between 1 (after invalidateAll) and 0 (after
 * executeBindings).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzjm.jmbfq.whbfq.R;

public class DialogFormatIngStyleBindingImpl extends DialogFormatIngStyleBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * The constructor's invalidateAll call sets this to 1. Nonzero signals a pending pass.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs fill slots 1 to 4, and slot 0 is the RelativeLayout root, hence the size of 5 below.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.tvTitle, 1);
        viewIdIndexMap.put(R.id.tvDesc, 2);
        viewIdIndexMap.put(R.id.sbProgress, 3);
        viewIdIndexMap.put(R.id.tvCount, 4);
    }

    public DialogFormatIngStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }

    private DialogFormatIngStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order reverses the map: SeekBar slot 3, then TextViews from slots 4 (tvCount),
        // 2 (tvDesc) and 1 (tvTitle). The three TextViews share a type, so a wrong index still
        // compiles.
        super(bindingComponent, root, 0
                , (SeekBar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the RelativeLayout root's tag, then tags root with this binding.
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Scheduled after leaving the lock, and the pass later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no view depends on data.
            this.dirtyFlags = 0;
        }
    }
}
