/*
 * Lists the device's videos in a three-column grid and lets the user pick either several or one,
 * depending on the "type" extra. initData loads the media on a background thread and then shows
 * the list or an empty message. With type 1, taps toggle up to nine checked items whose paths are
 * kept in mSelectPaths, and confirm broadcasts them and leaves. With any other type, taps keep
 * exactly one item checked; only type 2 then passes the chosen path and the "pos" value to
 * VideoFormatActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import gzjm.jmbfq.whbfq.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    private VideoAdapter mVideoAdapter;
    /**
     * 1 means multi-select with a broadcast; any other value means single-select. Defaults to 0
     * when the extra is missing.
     */
    private int mType;
    /**
     * Row of the current single-select choice; it starts at 0, so the first pick clears item 0's
     * flag, which changes nothing unless that item was already checked.
     */
    private int mChooseIndex;
    /**
     * Path of the single-select choice; it stays null until an item is tapped in single-select
     * mode.
     */
    private String mChoosePath;
    /**
     * Filled only in type 1 mode, so for every other type it stays empty and confirm takes the
     * single-select branch.
     */
    private List<String> mSelectPaths;
    /**
     * Passed on to VideoFormatActivity unchanged; it is 0 when the activity was opened through the
     * start overload without a position.
     */
    private int mSelIndex;

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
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
        mType = getIntent().getIntExtra("type", 0);
        mSelIndex = getIntent().getIntExtra("pos", 0);
        mChooseIndex = 0;
        mSelectPaths = new ArrayList<>();
        mVideoAdapter = new VideoAdapter();
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.videoList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getVideoData();
    }

    private void getVideoData() {
        // RxUtil runs doBackground off the main thread and hands the emitted list to accept for UI
        // work.
        RxUtil.create(new RxUtil.Callback<List>() {

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // The videos are loaded off the main thread and delivered to accept.
                List videoItemBeans = MediaLoader.loadMedia(mContext, MediaLoader.TYPE_VIDEO);
                emitter.onNext(videoItemBeans);
            }

            @Override
            public void accept(List videoItemBeans) {
                dismissDialog(500L);
                // A null or empty result hides the grid and shows the empty text instead.
                if (!CollectionUtils.isEmpty(videoItemBeans)) {
                    mDataBinding.emptyText.setVisibility(View.GONE);
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mVideoAdapter.setList(videoItemBeans);
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvConfirm) {
            // A non-empty selection can only come from type 1, so this branch broadcasts the paths
            // and closes.
            if (!CollectionUtils.isEmpty(mSelectPaths)) {
                if (mType == 1) {
                    Intent intent = new Intent("com.ast.send.add.video.list");
                    // This cast holds because mSelectPaths is always made as an ArrayList in
                    // initView.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) mSelectPaths);
                    sendBroadcast(intent);
                    onBackPressed();
                }
            } else {
                // In single-select mode only type 2 moves on; any other type shows the
                // please-choose toast even when a video is chosen.
                if (mType == 2) {
                    if (!TextUtils.isEmpty(mChoosePath)) {
                        VideoFormatActivity.start(mContext, mChoosePath, mSelIndex);
                    } else {
                        ToastUtils.showShort(R.string.please_first_chose_video_tips);
                    }
                } else {
                    ToastUtils.showShort(R.string.please_first_chose_video_tips);
                }
            }
        }
    }

    /**
     * Opens the picker without a position, so mSelIndex falls back to 0.
     */
    public static void start(Context ctx, int type) {
        Intent intent = IntentUtil.getIntent(ctx, SelectVideoActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    public static void start(Context ctx, int type, int pos) {
        Intent intent = IntentUtil.getIntent(ctx, SelectVideoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        ctx.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Multi-select: a tap unchecks an item that is checked, or checks it if fewer than nine
        // are selected.
        if (mType == 1) {
            if (mVideoAdapter.getItem(position).isChecked()) {
                // Iterator.remove lets matching entries be dropped during the loop without a
                // ConcurrentModificationException, and every entry equal to the path is removed.
                for (Iterator<String> it = mSelectPaths.iterator(); it.hasNext(); ) {
                    String el = it.next();
                    if (el.equals(mVideoAdapter.getItem(position).getPath())) {
                        it.remove();
                    }
                }
                mVideoAdapter.getItem(position).setChecked(false);
                mVideoAdapter.notifyDataSetChanged();
            } else {
                // size < 9 still allows the ninth pick (8 becomes 9); the tenth attempt only shows
                // the limit toast.
                if (mSelectPaths != null && mSelectPaths.size() < 9) {
                    mVideoAdapter.getItem(position).setChecked(true);
                    mVideoAdapter.notifyDataSetChanged();
                    mSelectPaths.add(mVideoAdapter.getItem(position).getPath());
                } else {
                    ToastUtils.showShort(R.string.max_select_nine_tips);
                }
            }

            // The confirm button background shows whether anything is selected: anniu22 for none,
            // anniu11 otherwise.
            if (mSelectPaths.size() == 0) {
                mDataBinding.confirmText.setBackgroundResource(R.drawable.anniu22);
            } else {
                mDataBinding.confirmText.setBackgroundResource(R.drawable.anniu11);
            }
        } else {
            // Single-select: the old choice is cleared before the new one is set, so tapping the
            // same row twice leaves it checked.
            mVideoAdapter.getItem(mChooseIndex).setChecked(false);
            mVideoAdapter.getItem(position).setChecked(true);
            mVideoAdapter.notifyDataSetChanged();
            mChooseIndex = position;
            // The path is stored now so confirm can open VideoFormatActivity without looking the
            // item up again.
            mChoosePath = mVideoAdapter.getItem(position).getPath();
            mDataBinding.confirmText.setBackgroundResource(R.drawable.anniu11);
        }
    }
}
