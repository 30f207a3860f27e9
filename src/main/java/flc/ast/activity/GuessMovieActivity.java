/*
 * Runs a picture quiz in which each round picks one random entry from GtDataProvider.getTvData(),
 * shows its guess image and lists name options in a vertical RecyclerView. initData starts the
 * first round. Tapping an option compares its name with the current entry and shows feedback for
 * 1200 ms; only a correct answer starts the next round, through getGuessTvData. mHasClick blocks
 * further taps while feedback is on screen, and mPassIndex counts the rounds shown.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.BaseAc;
import flc.ast.adapter.MovieNameListAdapter;
import flc.ast.databinding.ActivityGuessMovieBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.List;
import java.util.Random;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;

public class GuessMovieActivity extends BaseAc<ActivityGuessMovieBinding> {

    /**
     * The entry the player must name this round; getGuessTvData replaces it and the click handler
     * reads it.
     */
    private TvActorBean mCurrentBean;

    /**
     * Round counter that starts at 0 and is raised before display, so the first round shows 1 and
     * after two correct answers it shows 3.
     */
    private int mPassIndex = 0;

    private MovieNameListAdapter mMovieNameListAdapter;

    /**
     * Tap gate: cleared when an option is tapped and set again by the delayed reset, so only one
     * answer is judged per feedback window.
     */
    private boolean mHasClick = true;

    @Override
    public int onCreate() {
        return R.layout.activity_guess_movie;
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

        mDataBinding.movieList.setLayoutManager(new LinearLayoutManager(mContext));
        mMovieNameListAdapter = new MovieNameListAdapter();
        mDataBinding.movieList.setAdapter(mMovieNameListAdapter);
        // Item taps come back to this activity through onItemClickCallback.
        mMovieNameListAdapter.setOnItemClickListener(this);

        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getGuessTvData();
    }

    private void getGuessTvData() {
        mPassIndex += 1;
        mDataBinding.passNumText.setText(getString(R.string.pass_text) + mPassIndex);
        List<TvActorBean> data = GtDataProvider.getTvData();
        // Random.nextInt(size) returns 0 to size-1 and throws on an empty list, so the provider
        // must return at least one entry.
        mCurrentBean = data.get(new Random().nextInt(data.size()));
        // The rows shown are whatever RandomUtil returns for the full list, the answer and a count
        // of 3; the answer is later found by name, not by row position.
        List<TvActorBean> displayBeanList = RandomUtil.randomGetItems(data, mCurrentBean, 3);
        mDataBinding.guessImage.setImageBitmap(GtDataProvider.getGuessImgBitmap(mCurrentBean.imgName));
        mMovieNameListAdapter.setList(displayBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps during the 1200 ms feedback are dropped here, before any view is changed.
        if (!mHasClick) {
            return;
        }
        if (adapter instanceof MovieNameListAdapter) {
            ImageView bgImage = view.findViewById(R.id.ivBg);
            ImageView resultImage = view.findViewById(R.id.ivRet);
            TextView nameText = view.findViewById(R.id.tvName);
            mHasClick = false;
            // Matching compares name strings, so any option whose name equals the answer's name
            // counts as correct.
            if (mMovieNameListAdapter.getItem(position).name.equals(mCurrentBean.name)) {
                bgImage.setImageResource(R.drawable.xuanxiang2);
                resultImage.setVisibility(View.VISIBLE);
                resultImage.setImageResource(R.drawable.zqts1);
                nameText.setTextColor(Color.parseColor("#FF22C600"));
                // The tapped row is reset first and the next round is loaded after that, so
                // feedback styling is not left on row views the adapter rebinds for the new list.
                nameText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHasClick = true;
                        bgImage.setImageResource(R.drawable.xuanxiang1);
                        resultImage.setVisibility(View.INVISIBLE);
                        nameText.setTextColor(Color.parseColor("#FFFFFFFF"));
                        getGuessTvData();
                    }
                }, 1200);
            } else {
                bgImage.setImageResource(R.drawable.xuanxiang2);
                resultImage.setVisibility(View.VISIBLE);
                resultImage.setImageResource(R.drawable.cwts1);
                nameText.setTextColor(Color.parseColor("#FFFF2534"));
                // A wrong answer only clears the feedback after the delay; the round and its
                // options stay, so the player can try again.
                nameText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHasClick = true;
                        bgImage.setImageResource(R.drawable.xuanxiang1);
                        resultImage.setVisibility(View.INVISIBLE);
                        nameText.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                }, 1200);
            }
        }
    }
}
