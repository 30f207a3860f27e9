/*
 * Base binding for a banner item layout with a RoundImageView and two TextViews. Its constructor
 * forwards the binding component, the root view and the observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemBannerStyleBinding extends ViewDataBinding {

    public ItemBannerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RoundImageView ivBanner, TextView tvTitle, TextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
