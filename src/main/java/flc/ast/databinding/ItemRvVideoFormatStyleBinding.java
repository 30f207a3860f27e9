package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a format tile: the format icon (id ivImg) and its description (id tvName).
 * Layout: item_rv_video_format_style.
 */
public abstract class ItemRvVideoFormatStyleBinding extends ViewDataBinding {
    /**
     * Field names differ from the ids: icon is ivImg and desc is tvName, even though other items
     * use tvName for a name field.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView desc;

    /**
     * The argument order is the one ItemRvVideoFormatStyleBindingImpl passes: slot 1 (ivImg), then
     * slot 2 (tvName).
     */
    public ItemRvVideoFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView desc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.desc = desc;
    }
}
