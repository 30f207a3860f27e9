/*
 * Runs the first tab of the launcher, a horizontal two-label tab strip over a container that holds
 * a local-video page and a password-gated private-video page. Taps on the strip go to
 * onItemClickCallback, which switches pages at once for tab 0 and puts tab 1 behind a stored
 * "password" kept in SPUtil. The set-password, enter-password and security-question dialogs all
 * report to one shared HomeFragmentCallback. That callback stores the values and calls back into
 * showFragment, showQuestion or showSetPwd to move the flow on, so initView must run before any
 * tab can be tapped.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.InputPwdDialog;
import flc.ast.dialog.InputQuestionDialog;
import flc.ast.dialog.SetPwdDialog;
import flc.ast.fragment.video.LocalVideoFragment;
import flc.ast.fragment.video.SecureVideoFragment;

import gzjm.jmbfq.whbfq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Video page: a tab strip over the local videos (0) and the password-protected private videos (1).
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Holds selectedPosition, which the repeat-tap guard reads and showFragment writes.
     */
    private TabAdapter mTabAdapter;
    /**
     * Built in initView in the same order as the tab labels and passed whole to
     * FragmentUtils.showHide.
     */
    private List<Fragment> mFragmentList;
    /**
     * One listener shared by every dialog this page opens; its homeFragment back-reference is set
     * right after it is created, before any dialog can call it.
     */
    private HomeFragmentCallback mCallback;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Top padding equal to the status bar height keeps the tab strip below the status bar.
        mDataBinding.llRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mCallback = new HomeFragmentCallback();
        mCallback.homeFragment = this;

        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        // The tab position is the index into mFragmentList.
        mTabAdapter.setList(Arrays.asList(getString(R.string.home_tab_local), getString(R.string.home_tab_secure)));
        mTabAdapter.setOnItemClickListener(this);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new LocalVideoFragment());
        mFragmentList.add(new SecureVideoFragment());
        // Adds both pages to flContainer and shows index 0, so the local page is visible and the
        // private page is hidden at start.
        FragmentUtils.add(getChildFragmentManager(), mFragmentList, R.id.flContainer, 0);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap on the tab already selected does nothing, so the password dialog is not shown
        // again while the private page is open.
        if (position == mTabAdapter.selectedPosition) return;
        // First-time example: with no stored password, tapping tab 1 opens SetPwdDialog with
        // hasModify false. onPasswordSet stores the pin and opens the question dialog with
        // hasQuestion false, and onQuestionSaved then shows page 1.
        if (position != 1) {
            showFragment(position);
        } else if (TextUtils.isEmpty(SPUtil.getString(mContext, "password", ""))) {
            // First visit: set a password, then a security question (see HomeFragmentCallback).
            showSetPwd(false);
        } else {
            // The dialog checks the pin itself and calls showFragment(1) on a match.
            InputPwdDialog dialog = new InputPwdDialog(mContext);
            dialog.setListener(mCallback);
            dialog.show();
        }
    }

    /**
     * Selects tab index and shows its fragment, hiding the other.
     */
    public void showFragment(int index) {
        // The index is stored before notifyDataSetChanged so the rebound tabs highlight the new
        // selection, and only then are the pages swapped.
        mTabAdapter.selectedPosition = index;
        mTabAdapter.notifyDataSetChanged();
        FragmentUtils.showHide(index, mFragmentList);
    }

    /**
     * Asks the stored security question (the "forgot password" path).
     */
    public void showInputQuestion() {
        // With hasQuestion true the stored question is asked. The callback's onAnswerVerified then
        // opens SetPwdDialog with hasModify true, and onPasswordModified saves the new pin and
        // shows page 1.
        showQuestion(true);
    }

    void showQuestion(boolean hasQuestion) {
        InputQuestionDialog dialog = new InputQuestionDialog(mContext);
        dialog.hasQuestion = hasQuestion;
        dialog.setListener(mCallback);
        dialog.show();
    }

    /**
     * hasModify is true only on the recovery path, from onAnswerVerified, and false on first
     * setup.
     */
    void showSetPwd(boolean hasModify) {
        SetPwdDialog dialog = new SetPwdDialog(mContext);
        dialog.hasModify = hasModify;
        dialog.setListener(mCallback);
        dialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        // HomeActivityTest expects the page with type i + 1 to be the only visible one after tab i
        // is tapped, so this page belongs to the first tab.
        return 1;
    }
}
