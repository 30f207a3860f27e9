package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a resource tile of the find grid: thumbnail, name and description.
 * Layout: item_rv_find_child_style.
 */
public abstract class ItemRvFindChildStyleBinding extends ViewDataBinding {
    /**
     * Slot 3 of the Impl (tvDesc). image is slot 1 (ivImg) and name is slot 2 (tvName), so the
     * arguments arrive out of slot order.
     */
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;

    /**
     * The argument order must match the casts in ItemRvFindChildStyleBindingImpl.
     */
    public ItemRvFindChildStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView desc, ImageView image, TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.image = image;
        this.name = name;
    }
}
