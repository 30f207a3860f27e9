/*
 * Exposes the two views of a choice screen, a StkRelativeLayout container and a StkRecycleView
 * list, as final fields. A subclass sets them once after finding them in the view tree.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentChoiceBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvList;

    public FragmentChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 StkRelativeLayout rlContainer, StkRecycleView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer = rlContainer;
        this.rvList = rvList;
    }
}
