/*
 * Hosts four fragments in one container and switches between them with four bottom TextView tabs.
 * initView builds the fragment list and the tab array in the same order, adds every fragment at
 * once and selects the first. After that, each tab click goes through onClickCallback to
 * selectTab, which restyles all tabs and shows only the fragment at the clicked tab's index. Both
 * lists are read by the same index, so reordering one without the other would pair a tab with the
 * wrong page.
 */
package flc.ast;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FindFragment;
import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.VideoChangeFragment;

import gzjm.jmbfq.whbfq.R;

import java.util.Arrays;
import java.util.List;

/**
 * Launcher: a bottom bar of four tabs over the fragments whose getPageType() is 1 to 4.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Both fields are filled in initView and must stay the same length, since selectTab passes a
     * tab index straight to showHide.
     */
    private List<Fragment> mFragmentList;
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Tab i shows the fragment whose getPageType() is i + 1.
        mFragmentList = Arrays.asList(new HomeFragment(), new VideoChangeFragment(), new FindFragment(), new GuessFragment());
        mTabs = new TextView[]{mDataBinding.tvHome, mDataBinding.tvChange, mDataBinding.tvFind, mDataBinding.tvGuess};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // Adds all four fragments to flContainer up front and shows index 0, so later switches
        // only show and hide them.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flContainer, 0);
        selectTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Tabs are distinct views, so at most one matches; tapping the current tab just reapplies
        // its style.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        // Every tab is restyled, not just the old and new ones, so exactly one tab ends up
        // selected.
        for (int i = 0; i < mTabs.length; i++) {
            boolean selected = i == index;
            mTabs[i].setSelected(selected);
            mTabs[i].setTextColor(selected ? Color.parseColor("#3F7CFF") : Color.parseColor("#999999"));
            mTabs[i].setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Shows the fragment at index and hides the other three; index 1 shows
        // VideoChangeFragment.
        FragmentUtils.showHide(index, mFragmentList);
    }
}
