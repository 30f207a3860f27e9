package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a format option row: its label and the mark shown when it is selected.
 * Layout: item_rv_format_style1.
 */
public abstract class ItemRvFormatStyle1Binding extends ViewDataBinding {
    /**
     * Slot 2 of the Impl (ivIndicator). text is slot 1 (tvText), so the Impl passes slot 2 before
     * slot 1.
     */
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final TextView text;

    /**
     * The argument order must match the casts in ItemRvFormatStyle1BindingImpl.
     */
    public ItemRvFormatStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView indicator, TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.text = text;
    }
}
