/*
 * Holds final references to the five views of one screen so that callers use them directly instead
 * of looking up IDs. A subclass locates the views and passes them to the constructor, which stores
 * each one once. The field count is handed unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityGuessMovieBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView guessImage;
    @NonNull
    public final StkRelativeLayout ev1Container;
    @NonNull
    public final StkRecycleView movieList;
    @NonNull
    public final TextView passNumText;

    /**
     * The subclass must pass views in exactly this parameter order. The two ImageViews share a
     * type, so swapping backImage and guessImage would still compile but would bind the wrong
     * views.
     */
    public ActivityGuessMovieBinding(Object component, View root, int localFieldCount,
                                     ImageView backImage, ImageView guessImage, StkRelativeLayout ev1Container, StkRecycleView movieList, TextView passNumText) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.guessImage = guessImage;
        this.ev1Container = ev1Container;
        this.movieList = movieList;
        this.passNumText = passNumText;
    }
}
