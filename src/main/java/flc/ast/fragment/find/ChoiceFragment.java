/*
 * Fetches one tag's resource list through StkResApi and shows it in a vertical list. Tapping an
 * entry opens BaseWebviewActivity with that entry's URL, using its name as the title. The request
 * is sent once from initData, and its callback fills mChoiceAdapter, which initView creates.
 */
package flc.ast.fragment.find;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.ChoiceAdapter;
import flc.ast.databinding.FragmentChoiceBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class ChoiceFragment extends BaseNoModelFragment<FragmentChoiceBinding> {

    private ChoiceAdapter mChoiceAdapter;

    @Override
    public void initData() {
        getChoiceData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer);
        mChoiceAdapter = new ChoiceAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mChoiceAdapter);
        mChoiceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current items, which are the StkResBean objects set in
        // getChoiceData.
        BaseWebviewActivity.open(mContext, mChoiceAdapter.getItem(position).getUrl(), mChoiceAdapter.getItem(position).getName());
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_choice;
    }

    private void getChoiceData() {
        // Requests the same tag path as FindBannerFragment.getData.
        StkResApi.getTagResourceList(this, "https://api.example/api/tag/getTagResourceList/idJIdBV6p9O?page=1&pageSize=10", StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> choiceList = (List<StkResBean>) obj;
                // A failed request shows msg as a short toast. A successful but empty result
                // leaves the current list as it is, so on first load the list stays empty.
                if (success) {
                    if (!CollectionUtils.isEmpty(choiceList)) {
                        mChoiceAdapter.setList(choiceList);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
