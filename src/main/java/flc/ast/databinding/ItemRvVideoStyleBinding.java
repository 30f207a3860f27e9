package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one video tile: thumbnail and checked mark.
 */
public abstract class ItemRvVideoStyleBinding extends ViewDataBinding {
    /**
     * ivImage is slot 1 and ivSelected is slot 2. The field names match the ids R.id.ivImage and
     * R.id.ivSelected.
     */
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelected;

    /**
     * The views come in the order of the fields; the Impl casts them from their slots.
     */
    public ItemRvVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage, ImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
    }
}
