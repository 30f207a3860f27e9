/*
 * Stores the views of a guessing screen: two ImageViews, ivGuessMovie and ivGuessRole, and a
 * background LinearLayout, each in a final field. A subclass finds them in the inflated tree and
 * passes them in together with a StkRelativeLayout container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentGuessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGuessMovie;
    @NonNull
    public final ImageView ivGuessRole;
    @NonNull
    public final LinearLayout llBg;

    public FragmentGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivGuessMovie, ImageView ivGuessRole, LinearLayout llBg,
                                StkRelativeLayout rlEv5Container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuessMovie = ivGuessMovie;
        this.ivGuessRole = ivGuessRole;
        this.llBg = llBg;
    }
}
