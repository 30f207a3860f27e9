/*
 * Fills two views from two tag resource requests started together in initData: a looping,
 * auto-playing banner of randomly picked items and a two-column grid. Each callback touches only
 * its own view, so the responses may arrive in either order. Tapping a grid item opens
 * BaseWebviewActivity with that item's URL and name. Both callbacks rely on the binding and
 * mFindAdapter that initView sets up.
 */
package flc.ast.fragment.find;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhpan.bannerview.BannerViewPager;

import flc.ast.adapter.BannerAdapter;
import flc.ast.adapter.FindAdapter;
import flc.ast.databinding.FragmentFindBannerBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RandomUtil;
import stark.common.bean.StkResBean;

public class FindBannerFragment extends BaseNoModelFragment<FragmentFindBannerBinding> {

    private FindAdapter mFindAdapter;

    @Override
    public void initData() {
        getBannerData();
        getData();
    }

    private void getBannerData() {
        // An empty or null result, including one from a failed request, leaves the banner
        // uncreated, and msg is not shown. Otherwise the banner is built inside runOnUiThread, so
        // every view call below runs on the main thread.
        StkResApi.getTagResourceList(getActivity(), "https://api.example/api/tag/getTagResourceList/83lKIbioD2C?page=1&pageSize=10", StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> bannerList = (List<StkResBean>) obj;
                if (!CollectionUtils.isEmpty(bannerList)) {
                    getActivity().runOnUiThread(() -> {
                        // show four randomly picked items in the banner
                        List<StkResBean> randomBanners = RandomUtil.randomGetItems(bannerList, 4);
                        BannerViewPager banner = mDataBinding.banner;
                        banner.setCanLoop(true);
                        banner.setAutoPlay(true);
                        BannerAdapter adapter = new BannerAdapter();
                        // The adapter is assigned before create(randomBanners) so the items are
                        // bound through it.
                        banner.setAdapter(adapter);
                        banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View clickedView, int position) {
                            }
                        });
                        // create hands the random subset to the banner; the rest of bannerList is
                        // not kept.
                        banner.create(randomBanners);
                    });
                }
            }
        });
    }

    private void getData() {
        // Uses the same tag path as ChoiceFragment.getChoiceData. Here failures are silent, and an
        // empty result leaves the grid unchanged.
        StkResApi.getTagResourceList(getActivity(), "https://api.example/api/tag/getTagResourceList/idJIdBV6p9O?page=1&pageSize=10", StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> findList = (List<StkResBean>) obj;
                if (!CollectionUtils.isEmpty(findList)) {
                    mFindAdapter.setList(findList);
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mFindAdapter = new FindAdapter();
        mDataBinding.rvList.setAdapter(mFindAdapter);
        mFindAdapter.setOnItemClickListener(this);
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv5Container);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only mFindAdapter registers this fragment as its click listener, so the check passes for
        // every grid tap. position then indexes its StkResBean items.
        if (adapter instanceof FindAdapter) {
            BaseWebviewActivity.open(mContext, mFindAdapter.getItem(position).getUrl(), mFindAdapter.getItem(position).getName());
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_find_banner;
    }

}
