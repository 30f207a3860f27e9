package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a picture option of the role quiz: background, picture and letter label.
 * GuessRoleActivity also finds ivBg, ivRet and tvOption by id.
 * Layout: item_rv_role_list_style.
 */
public abstract class ItemRvRoleListStyleBinding extends ViewDataBinding {
    /**
     * Slot 2 of the Impl (ivImg), while image is slot 1 (ivBg). The names do not follow the ids,
     * so check the Impl casts before swapping them. ivRet has no field.
     */
    @NonNull
    public final ImageView guessImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;

    /**
     * The argument order must match the casts in ItemRvRoleListStyleBindingImpl.
     */
    public ItemRvRoleListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView guessImage, ImageView image, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guessImage = guessImage;
        this.image = image;
        this.label = label;
    }
}
