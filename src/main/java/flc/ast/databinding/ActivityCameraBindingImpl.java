/*
 * Fills ActivityCameraBinding's view fields from the inflated layout. mapBindings walks the tree
 * into a five-slot array indexed by sViewsWithIds, and the private constructor casts each slot
 * into its field. Nothing is bound, so the rebind cycle only sets and clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.ReadyView;

import gzjm.jmbfq.whbfq.R;

/**
 * Maps the views of the layout by id; the layout binds no variables.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so view ids start at 1.
        sViewsWithIds.put(R.id.svPreview, 1);
        sViewsWithIds.put(R.id.readyView, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvRecord, 4);
    }

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus one per mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * The casts follow the superclass parameter order (ivBack, readyView, svPreview, tvRecord),
     * not slot order, so slot 3 comes first. A wrong slot would fail with a ClassCastException
     * here.
     */
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ReadyView) bindings[2]
                , (SurfaceView) bindings[1]
                , (TextView) bindings[4]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can later be looked up from that view.
        setRootTag(root);
        // This runs after the field initialiser, so the all-ones start value becomes 1, and the
        // requested rebind clears it.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so no id is acted on.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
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
