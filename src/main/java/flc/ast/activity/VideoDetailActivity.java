/*
 * Plays one video file in a looping full-screen player and lets the user delete it or save it to
 * public storage, then leaves the screen. start passes the path and a type code as intent extras,
 * and initView reads them back. The type decides whether the delete button shows, which
 * list-refresh broadcast follows a delete or a save, and whether the file is removed when the
 * screen is destroyed. Clicks other than back are passed to the base class, and the delete and
 * save actions are handled in onClickCallback. Of the player callbacks, only onPlayError acts: it
 * shows a toast and closes the screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoDetailBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> implements VideoAllCallBack {

    /**
     * Kept so onPause and onDestroy can pause and release the player. It stays null until initView
     * runs, which is why those methods check for null.
     */
    private StandardGSYVideoPlayer mVideoPlayer;
    private String mVideoPath;
    /**
     * Read from the "type" extra with 0 as the default. A 0 matches none of the codes, so the
     * delete button shows, no broadcast is sent and the file is kept on destroy.
     */
    private int mType; //1 发送删除视频 2 拍摄视频  3 格式工厂

    /**
     * Puts the path and type under the same "path" and "type" keys that initView reads back.
     */
    public static void start(Context context, String path, int type) {
        Intent intent = IntentUtil.getIntent(context, VideoDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("path");
        mType = getIntent().getIntExtra("type", 0);
        // Type 2 hides delete, so a recorded video can only be saved or left.
        mDataBinding.deleteImage.setVisibility(mType == 2 ? View.GONE : View.VISIBLE);
        // The show type is set through a static call, so it reaches beyond this player.
        // VideoFormatActivity sets its own type when it opens.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        mVideoPlayer = mDataBinding.videoPlayer;
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        mDataBinding.videoPlayer.setSeekOnStart(1L);
        mDataBinding.videoPlayer.startPlayLogic();
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.setVideoAllCallBack(this);
        // All three buttons route into this activity's onClick.
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.deleteImage.setOnClickListener(this);
        mDataBinding.saveText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside FastClickUtil's window are dropped, so delete or save cannot run
        // twice from a double tap.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivDelete) {
            // The file is deleted only after the user confirms in this dialog.
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.confirm_delete_fie_text), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    FileUtils.delete(mVideoPath);
                    // Type 1 and type 3 each notify their own list through a broadcast with
                    // changed=true. Any other type sends nothing.
                    if (mType == 1) {
                        Intent intent = new Intent("com.ast.send.delete.video.list");
                        intent.putExtra("changed", true);
                        sendBroadcast(intent);
                    } else if (mType == 3) {
                        Intent intent = new Intent("com.ast.format.video.list");
                        intent.putExtra("changed", true);
                        sendBroadcast(intent);
                    }

                    ToastUtils.showShort(R.string.delete_success_tips);
                    onBackPressed();
                }
            }).show();
        } else if (v.getId() == R.id.tvSave) {
            // Copies the private video into public storage and keeps the private file. For type 2,
            // onDestroy removes that file after the screen closes.
            FileP2pUtil.copyPrivateVideoToPublic(mContext, mVideoPath);
            ToastUtils.showShort(R.string.save_success_tips);
            // Only recorded videos (type 2) announce a save, on the shoot list action.
            if (mType == 2) {
                Intent intent = new Intent("com.ast.shoot.video.list");
                intent.putExtra("changed", true);
                sendBroadcast(intent);
            }
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }

        // A recorded video is temporary. Whether or not it was saved, its private file goes when
        // this screen is destroyed, so a save has to copy it first.
        if (mType == 2) {
            //删除拍摄的原视频
            FileUtils.delete(mVideoPath);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            // Pauses rather than releases, so the player keeps its state while the screen is
            // hidden.
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A file that cannot be played closes the screen instead of leaving an empty player.
        ToastUtils.showShort(R.string.video_loading_failure_tips);
        onBackPressed();
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }
}
