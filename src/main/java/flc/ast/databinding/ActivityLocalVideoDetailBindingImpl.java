/*
 * Finds three ID'd views of a LinearLayout-rooted layout in one mapBindings pass and hands them to
 * ActivityLocalVideoDetailBinding. The static map decides the array slot for each ID, and the
 * private constructor casts those slots into the parent's fields. dirtyFlags, guarded by this
 * object's monitor, is the only state: invalidateAll sets it to 1 and executeBindings sets it back
 * to 0.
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

public class ActivityLocalVideoDetailBindingImpl extends ActivityLocalVideoDetailBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    /**
     * The constructor's invalidateAll call sets this to 1. Nonzero means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        // Uses slots 1 to 3, with slot 0 kept for the root LinearLayout, so the size passed below
        // is 4.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivBack, 1);
        viewIdIndexMap.put(R.id.videoPlayer, 2);
        viewIdIndexMap.put(R.id.tvDelete, 3);
    }

    public ActivityLocalVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }

    private ActivityLocalVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // deleteText is the second parameter but uses slot 3 (tvDelete), while videoPlayer uses
        // slot 2. The order of the map and the order of these parameters differ.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (StandardGSYVideoPlayer) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root LinearLayout's tag, then tags root with this binding.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Scheduled outside the lock, and the scheduled pass later reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because nothing is bound by expression.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
