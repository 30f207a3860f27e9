/*
 * Gives a local video list screen typed access to its views: a FrameLayout flVideoShot, the
 * StkRecycleView list, a TextView tvNotData and a StkTextView tvPermission. A subclass resolves
 * the four views and hands them to this constructor. The constructor stores them in final fields
 * after forwarding the binding component, root and observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentLocalVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flVideoShot;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final StkTextView tvPermission;

    public FragmentLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout flVideoShot, StkRecycleView rvList,
                                     TextView tvNotData, StkTextView tvPermission
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flVideoShot = flVideoShot;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvPermission = tvPermission;
    }
}
