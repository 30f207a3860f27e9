package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a target format tab: its label and the bar shown under the selected one.
 * Layout: item_rv_format_target_style.
 */
public abstract class ItemRvFormatTargetStyleBinding extends ViewDataBinding {
    /**
     * A plain View (slot 2, vIndicator), so only View methods are available on it. text is slot 1
     * (tvText).
     */
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView text;

    /**
     * The argument order must match the casts in ItemRvFormatTargetStyleBindingImpl.
     */
    public ItemRvFormatTargetStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View indicator, TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.text = text;
    }
}
