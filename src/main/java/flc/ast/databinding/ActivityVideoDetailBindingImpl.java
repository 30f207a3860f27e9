/*
 * Finds four ID'd views under a LinearLayout root via mapBindings and gives them to
 * ActivityVideoDetailBinding. The static map sets each view's slot, and the private constructor
 * casts those slots into the parent's fields. dirtyFlags, under this object's monitor, is its only
 * state: set to 1 by invalidateAll and to 0 by executeBindings.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import gzjm.jmbfq.whbfq.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * The constructor's invalidateAll call sets this to 1. Nonzero means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // IDs use slots 1 to 4, and slot 0 is the root LinearLayout, so 5 is passed below.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBack, 1);
        viewIdIndexMap.put(R.id.ivDelete, 2);
        viewIdIndexMap.put(R.id.videoPlayer, 3);
        viewIdIndexMap.put(R.id.tvSave, 4);
    }

    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }

    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // saveText comes before videoPlayer as a parameter but uses slot 4 (tvSave), while
        // videoPlayer uses slot 3. Keep these indexes in step with the map.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (StandardGSYVideoPlayer) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root layout's tag, then attaches this binding to root.
        setRootTag(root);
        // Starts dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Scheduled with the lock released, and the pass later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted without effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there is nothing to bind.
            this.dirtyFlags = 0;
        }
    }
}
