package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the launcher: the fragment container and the four bottom tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvFind;
    @NonNull
    public final TextView tvGuess;
    @NonNull
    public final TextView tvHome;

    /**
     * The views come in the order of the fields; the Impl casts them from their slots.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer, TextView tvChange, TextView tvFind, TextView tvGuess, TextView tvHome) {
        // The base gets the field count first; the Impl passes 0 because the layout observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvChange = tvChange;
        this.tvFind = tvFind;
        this.tvGuess = tvGuess;
        this.tvHome = tvHome;
    }
}
