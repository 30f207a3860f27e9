/*
 * Holds the root LinearLayout and a tab StkRecycleView of a find screen as final fields, which a
 * subclass fills once through this constructor. The base ViewDataBinding receives the binding
 * component, the root view and the observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentFindBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final StkRecycleView rvTab;

    public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout flContainer, LinearLayout llRoot, StkRecycleView rvTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.rvTab = rvTab;
    }
}
