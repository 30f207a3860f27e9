/*
 * Holds final references to five views: a back image, a container, a list, a confirm label and an
 * empty-state label. A subclass passes in the views it finds, and the constructor stores each one.
 * The field count goes straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout ev1Container;
    @NonNull
    public final StkRecycleView videoList;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView emptyText;

    /**
     * confirmText and emptyText are both TextViews, so a caller that swaps them still compiles but
     * binds the wrong labels. Keep this order in line with the subclass.
     */
    public ActivitySelectVideoBinding(Object component, View root, int localFieldCount,
                                      ImageView backImage, StkRelativeLayout ev1Container, StkRecycleView videoList, TextView confirmText, TextView emptyText) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.ev1Container = ev1Container;
        this.videoList = videoList;
        this.confirmText = confirmText;
        this.emptyText = emptyText;
    }
}
