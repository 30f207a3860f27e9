/*
 * Holds final references to five views, including two TextViews and a scrolling list, so that
 * callers reach them without ID lookups. A subclass finds the views and passes them in, and the
 * constructor stores each one. The field count goes unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityGuessRoleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout ev1Container;
    @NonNull
    public final StkRecycleView roleList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView passNumText;

    /**
     * The subclass must match this order. nameText and passNumText are both TextViews, so swapping
     * them compiles but binds each field to the other view.
     */
    public ActivityGuessRoleBinding(Object component, View root, int localFieldCount,
                                    ImageView backImage, StkRelativeLayout ev1Container, StkRecycleView roleList, TextView nameText, TextView passNumText) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.ev1Container = ev1Container;
        this.roleList = roleList;
        this.nameText = nameText;
        this.passNumText = passNumText;
    }
}
