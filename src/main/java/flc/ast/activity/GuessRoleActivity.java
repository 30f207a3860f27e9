/*
 * Runs a name-to-role quiz in which each round picks a random entry from
 * GtDataProvider.getActorData(), shows its name as text and lists options in a two-column grid.
 * initData starts the first round. A tap compares the option's name with the current entry and
 * shows feedback for 1200 ms; only a correct answer calls getRoleData again. mHasClick keeps taps
 * out while feedback shows, and mPassIndex numbers the rounds.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.BaseAc;
import flc.ast.adapter.RoleListAdapter;
import flc.ast.databinding.ActivityGuessRoleBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.List;
import java.util.Random;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;

public class GuessRoleActivity extends BaseAc<ActivityGuessRoleBinding> {

    /**
     * The answer for the current round; set by getRoleData and read when an option is tapped.
     */
    private TvActorBean mCurrentBean;

    /**
     * Raised before it is shown, so the first round reads 1 and each correct answer adds one.
     */
    private int mPassIndex = 0;

    private RoleListAdapter mRoleListAdapter;

    /**
     * False from a tap until the delayed reset runs, so a second tap inside the 1200 ms window is
     * ignored.
     */
    private boolean mHasClick = true;

    @Override
    public int onCreate() {
        return R.layout.activity_guess_role;
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.ev1Container);

        // Options are laid out two per row.
        mDataBinding.roleList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRoleListAdapter = new RoleListAdapter();
        mDataBinding.roleList.setAdapter(mRoleListAdapter);
        mRoleListAdapter.setOnItemClickListener(this);

        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getRoleData();
    }

    private void getRoleData() {
        mPassIndex += 1;
        mDataBinding.passNumText.setText(getString(R.string.pass_text) + mPassIndex);
        List<TvActorBean> data = GtDataProvider.getActorData();
        // nextInt throws on a bound of 0, so getActorData must not return an empty list.
        mCurrentBean = data.get(new Random().nextInt(data.size()));
        // Here the prompt is the entry's name, and the grid items are what the player picks from.
        mDataBinding.nameText.setText(mCurrentBean.name);
        mDataBinding.nameText.setSelected(true);
        // The options are what RandomUtil returns for the full list, the answer and a count of 3.
        List<TvActorBean> displayBeanList = RandomUtil.randomGetItems(data, mCurrentBean, 3);
        mRoleListAdapter.setList(displayBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!mHasClick) {
            return;
        }
        if (adapter instanceof RoleListAdapter) {
            ImageView bgImage = view.findViewById(R.id.ivBg);
            ImageView resultImage = view.findViewById(R.id.ivRet);
            TextView optionText = view.findViewById(R.id.tvOption);
            mHasClick = false;
            // Correctness is decided by equal name strings, not by the tapped position.
            if (mRoleListAdapter.getItem(position).name.equals(mCurrentBean.name)) {
                // Correct and wrong taps set different backgrounds, but both are put back to aa3
                // after the delay.
                bgImage.setImageResource(R.drawable.aa2);
                resultImage.setVisibility(View.VISIBLE);
                resultImage.setImageResource(R.drawable.zqts2);
                optionText.setTextColor(Color.parseColor("#FF22C600"));
                // The tapped row is restored before the next round loads, so its views are not
                // left marked when the new list is bound.
                optionText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHasClick = true;
                        bgImage.setImageResource(R.drawable.aa3);
                        resultImage.setVisibility(View.INVISIBLE);
                        optionText.setTextColor(Color.parseColor("#FF42A1FF"));
                        getRoleData();
                    }
                }, 1200);
            } else {
                bgImage.setImageResource(R.drawable.aa1);
                resultImage.setVisibility(View.VISIBLE);
                resultImage.setImageResource(R.drawable.cwts2);
                optionText.setTextColor(Color.parseColor("#FFFF2534"));
                // After a wrong answer the gate reopens and the row is restored, but no new round
                // is loaded, so the same options can be tried again.
                optionText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHasClick = true;
                        bgImage.setImageResource(R.drawable.aa3);
                        resultImage.setVisibility(View.INVISIBLE);
                        optionText.setTextColor(Color.parseColor("#FF42A1FF"));
                    }
                }, 1200);
            }
        }
    }
}
