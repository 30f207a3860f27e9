/*
 * Entry page with two images: tapping ivGuessMovie opens GuessMovieActivity and tapping
 * ivGuessRole opens GuessRoleActivity.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.GuessMovieActivity;
import flc.ast.activity.GuessRoleActivity;
import flc.ast.databinding.FragmentGuessBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;

public class GuessFragment extends BaseNoModelFragment<FragmentGuessBinding> {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Pads the background container by the status bar height so its content starts below the
        // status bar.
        mDataBinding.llBg.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.ivGuessMovie.setOnClickListener(this);
        mDataBinding.ivGuessRole.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks are told apart by view id, and a view with any other id is ignored.
        int id = view.getId();
        if (id == R.id.ivGuessMovie) {
            startActivity(GuessMovieActivity.class);
        } else if (id == R.id.ivGuessRole) {
            startActivity(GuessRoleActivity.class);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_guess;
    }

    @Override
    public int getPageType() {
        return 4;
    }
}
