// Stand-in for BannerViewPager: a FrameLayout showing one adapter page at a time, advanced by a timer when auto-play is on.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's BannerViewPager, which pages through a ViewPager2 that the user can swipe
 * and which draws an indicator, this stub has no touch paging and no indicator, so pages change
 * only by the timer.
 */
public class BannerViewPager<T> extends FrameLayout {

    /**
     * This stub has no setter for the fixed delay, while the library lets setInterval change it.
     */
    private static final long INTERVAL_MS = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::showNextPage;
    private final List<T> mData = new ArrayList<>();
    private final List<BaseViewHolder<T>> mHolders = new ArrayList<>();
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mCanLoop;
    private boolean mAutoPlay;
    private int mCurrentItem;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the page after the last one is the first one again. */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        schedule();
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        return this;
    }

    /** Builds the pages for this data through the adapter and shows the first one. */
    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("setAdapter must be called before create");
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mHolders.clear();
        for (int i = 0; i < mData.size(); i++) {
            mHolders.add(null);
        }
        mCurrentItem = 0;
        showPage(0);
        schedule();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private void showPage(int position) {
        removeAllViews();
        if (position >= mData.size()) {
            return;
        }
        mCurrentItem = position;
        BaseViewHolder<T> holder = mHolders.get(position);
        if (holder == null) {
            View page = LayoutInflater.from(getContext()).inflate(mAdapter.getLayoutId(0), this, false);
            holder = new BaseViewHolder<>(page);
            mAdapter.bindData(holder, mData.get(position), position, mData.size());
            page.setOnClickListener(v -> {
                if (mPageClickListener != null) {
                    mPageClickListener.onPageClick(v, position);
                }
            });
            mHolders.set(position, holder);
        }
        addView(holder.getItemView());
    }

    private void showNextPage() {
        int next = mCurrentItem + 1;
        if (next >= mData.size()) {
            if (!mCanLoop) {
                return;
            }
            next = 0;
        }
        showPage(next);
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(mTick);
        if (mAutoPlay && mData.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTick, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
