/*
 * Shows a horizontal tab strip above two child pages, FindBannerFragment and ChoiceFragment, which
 * share flContainer. Tab labels come from the find_arr string array. A tab click selects that tab
 * and shows the child page with the same index, so the order of find_arr must match the order of
 * mFragmentList.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.FragmentFindBinding;
import flc.ast.fragment.find.ChoiceFragment;
import flc.ast.fragment.find.FindBannerFragment;

import gzjm.jmbfq.whbfq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;

public class FindFragment extends BaseNoModelFragment<FragmentFindBinding> {

    private TabAdapter mTabAdapter;
    private List<Fragment> mFragmentList;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        mDataBinding.llRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mTabAdapter = new TabAdapter();
        mTabAdapter.showIndicator = false;
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.find_arr)));
        mTabAdapter.setOnItemClickListener(this);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new FindBannerFragment());
        mFragmentList.add(new ChoiceFragment());
        // Both children are attached at once, with index 0 (the banner page) shown and the other
        // added hidden. Switching tabs therefore only toggles visibility, and each page keeps the
        // data it has already loaded.
        FragmentUtils.add(getChildFragmentManager(), mFragmentList, R.id.flContainer, 0);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selected position is stored on the adapter and the whole strip is redrawn so the old
        // and new tabs both rebind. The same position is then used directly as an index into
        // mFragmentList.
        mTabAdapter.selectedPosition = position;
        mTabAdapter.notifyDataSetChanged();
        FragmentUtils.showHide(position, mFragmentList);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_find;
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
