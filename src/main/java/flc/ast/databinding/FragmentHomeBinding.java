package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the video page: the tab strip and the container of its two pages. llRoot is the root.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    /**
     * The root itself (slot 0), so it is the same object as getRoot().
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rvTab;

    /**
     * The views come in the order of the fields; the Impl casts them from their slots.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer, LinearLayout llRoot, RecyclerView rvTab) {
        // The base takes the field count first; the three views are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.llRoot = llRoot;
        this.rvTab = rvTab;
    }
}
