package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one text tab with its indicator bar.
 */
public abstract class ItemRvTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTab;
    @NonNull
    public final View vIndicator;

    /**
     * The views come in the order of the fields; the Impl casts them from their slots.
     */
    public ItemRvTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTab, View vIndicator) {
        // The Impl passes tvTab from slot 1, vIndicator from slot 2, and 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTab = tvTab;
        this.vIndicator = vIndicator;
    }
}
