/*
 * Keeps three views of a video list screen in final fields: a FrameLayout flAddVideo, the
 * StkRecycleView list and a TextView tvNotData. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and then stores the views once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentSecureVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAddVideo;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;

    public FragmentSecureVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout flAddVideo, StkRecycleView rvList, TextView tvNotData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAddVideo = flAddVideo;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
    }
}
