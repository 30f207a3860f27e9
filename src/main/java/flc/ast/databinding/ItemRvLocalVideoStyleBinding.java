package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a video tile: thumbnail, duration and the selection mark.
 * Layout: item_rv_local_video_style.
 */
public abstract class ItemRvLocalVideoStyleBinding extends ViewDataBinding {
    /**
     * Slot 2 of the Impl (tvDuration). image is slot 1 (ivImg) and selected is slot 3
     * (ivSelected); the Impl passes them in this field order, not slot order.
     */
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView selected;

    /**
     * The argument order must match the casts in ItemRvLocalVideoStyleBindingImpl.
     */
    public ItemRvLocalVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView duration, ImageView image, ImageView selected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.image = image;
        this.selected = selected;
    }
}
