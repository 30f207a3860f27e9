/*
 * Plays one local video file on a loop and lets the user delete it. start passes the path as the
 * "path" extra, and initView reads it and starts the player. The delete button opens a confirm
 * dialog that leads to deleteVideo. On Android 11 and later the deletion goes through a system
 * MediaStore request whose outcome arrives in onActivityResult; on older versions the file is
 * removed directly. Both paths end by broadcasting a list-changed intent, showing a toast and
 * leaving the screen. Among the player callbacks, only onPlayError acts.
 */
package flc.ast.activity;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLocalVideoDetailBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class LocalVideoDetailActivity extends BaseAc<ActivityLocalVideoDetailBinding> implements VideoAllCallBack {

    /**
     * Kept so onPause and onDestroy can pause and release the player; it stays null until initView
     * runs, hence their null checks.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    private String mVideoPath;

    private boolean mHasShoot;

    /**
     * Request code for the system delete dialog; onActivityResult acts only on this value together
     * with RESULT_OK.
     */
    public final int REQUEST_CODE_DELETE_VIDEO = 1000;

    @Override
    public int onCreate() {
        return R.layout.activity_local_video_detail;
    }

    @Override
    public void initView() {
        // This is null if the activity was opened without the "path" extra that start sets.
        mVideoPath = getIntent().getStringExtra("path");
        // GSYVideoType.setShowType is a static setting, so the full-screen scale type also applies
        // to other players in the process.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        mVideoPlayer = mDataBinding.videoPlayer;
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // setUp must come before startPlayLogic so the player has a source; the empty string is
        // the title.
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        mDataBinding.videoPlayer.setSeekOnStart(1L);
        mDataBinding.videoPlayer.startPlayLogic();
        // Looping is turned on after playback has already been started.
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.setVideoAllCallBack(this);

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
    }

    @Override
    public void initData() {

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
    public void onClickCallback(View view) {
        // Deletion is never done on a single tap; it runs only after the user confirms the dialog.
        if (view.getId() == R.id.tvDelete) {
            DialogUtil.asConfirm(mContext,
                    getString(R.string.prompt_text),
                    getString(R.string.confirm_delete_fie_text),
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteVideo(mVideoPath);
                        }
                    }).show();
        }
    }

    /**
     * On API 30 and later, apps cannot simply delete media files they do not own, so the system is
     * asked to confirm and the result is handled in onActivityResult; older versions delete at
     * once.
     */
    private void deleteVideo(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> deleteUri = new ArrayList<>();
            // The request takes MediaStore items by id only, so the path is looked up there.
            try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=?", new String[]{path}, null)) {
                // If no MediaStore row matches the path, the method returns quietly and nothing is
                // deleted or broadcast.
                if (cursor == null || !cursor.moveToFirst()) return;
                // Only the first matching row is used, and its _ID becomes a content Uri under the
                // external video collection.
                deleteUri.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(getContentResolver(), deleteUri);
            try {
                // The system shows its own consent dialog; the broadcast, toast and exit happen
                // only after it returns RESULT_OK.
                startIntentSenderForResult(deleteRequest.getIntentSender(), REQUEST_CODE_DELETE_VIDEO, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else {
            // On older versions the delete goes through the ContentResolver with a Uri built from
            // the file path.
            getContentResolver().delete(UriUtils.file2Uri(FileUtils.getFileByPath(path)), null, null);
            // A rescan brings the media database in line with the file that was removed.
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
            // The same list-changed broadcast is sent on both branches so a listening screen can
            // refresh its list.
            Intent intent = new Intent("com.ast.shoot.video.list");
            intent.putExtra("changed", true);
            ToastUtils.showShort(R.string.delete_success_tips);
            sendBroadcast(intent);
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled system dialog, leaves the file and the screen as
        // they are.
        if (requestCode == REQUEST_CODE_DELETE_VIDEO && resultCode == RESULT_OK) {
            Intent intent = new Intent("com.ast.shoot.video.list");
            intent.putExtra("changed", true);
            ToastUtils.showShort(R.string.delete_success_tips);
            sendBroadcast(intent);
            onBackPressed();
        }
    }

    /**
     * Entry point for callers; the path given here is the file played and, on delete, removed.
     */
    public static void start(Context ctx, String path) {
        Intent intent = IntentUtil.getIntent(ctx, LocalVideoDetailActivity.class);
        intent.putExtra("path", path);
        ctx.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (mHasShoot) {
            FileUtils.delete(mVideoPath);
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.video_loading_failure_tips);
        onBackPressed();
    }

    /**
     * The callbacks from here to the end satisfy VideoAllCallBack and have no effect.
     */
    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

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
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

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
    public void onQuitSmallWidget(String url, Object... objects) {

    }
}
