/*
 * Holds the five views of a video change screen in final fields: the root LinearLayout, a
 * StkRelativeLayout container, two StkRecycleViews for the list and the tabs, and a TextView
 * tvNotData. A subclass resolves them from the inflated tree and passes them here once. Because
 * the fields are final, they stay fixed for the life of the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentVideoChangeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final StkRelativeLayout rlEv1Container;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final StkRecycleView rvTab;
    @NonNull
    public final TextView tvNotData;

    public FragmentVideoChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout llRoot, StkRelativeLayout rlEv1Container,
                                      StkRecycleView rvList, StkRecycleView rvTab, TextView tvNotData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.rlEv1Container = rlEv1Container;
        this.rvList = rvList;
        this.rvTab = rvTab;
        this.tvNotData = tvNotData;
    }
}
