package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a converted-file tile: the sized container, its thumbnail and the file name.
 * Layout: item_rv_format_record_style.
 */
public abstract class ItemRvFormatRecordStyleBinding extends ViewDataBinding {
    /**
     * Slot 1 of the Impl (flContainer). image is slot 2 (ivImg) and name is slot 3 (tvName); here
     * the field order matches the slot order.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;

    /**
     * The argument order must match the casts in ItemRvFormatRecordStyleBindingImpl.
     */
    public ItemRvFormatRecordStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView image, TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.name = name;
    }
}
