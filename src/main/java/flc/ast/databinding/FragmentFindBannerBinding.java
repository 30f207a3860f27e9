/*
 * Gives typed access to a banner screen's views: a BannerViewPager carousel, a StkRelativeLayout
 * container and a StkRecycleView list. The subclass locates them in the inflated tree and passes
 * them in. The constructor stores each one in a final field and forwards the rest to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentFindBannerBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final StkRelativeLayout rlEv5Container;
    @NonNull
    public final StkRecycleView rvList;

    public FragmentFindBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     BannerViewPager banner, StkRelativeLayout rlEv5Container, StkRecycleView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.rlEv5Container = rlEv5Container;
        this.rvList = rvList;
    }
}
