/*
 * Records video from the back camera onto a SurfaceView preview. The camera opens when the preview
 * surface is created and is released when it is destroyed. The first record tap shows the
 * countdown view, its onPicFinish callback starts a MediaRecorder, and the next tap stops it. A
 * good file goes to VideoDetailActivity and a failed one is deleted. mRecorder being non-null is
 * the only "recording" state, and releaseRecorder must run before releaseCamera so the camera is
 * relocked while it is still open.
 */
package flc.ast.activity;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCameraBinding;
import flc.ast.view.ReadyView;

import gzjm.jmbfq.whbfq.R;

import java.io.File;

import stark.common.basic.utils.FileUtil;

/**
 * Records a video with the camera: record counts down 3-2-1, then records into a private file;
 * tapping again stops and opens the result in VideoDetailActivity (type 2: save or discard).
 */
public class CameraActivity extends BaseAc<ActivityCameraBinding> implements SurfaceHolder.Callback, ReadyView.Delegate {

    /**
     * Set only between a successful surfaceCreated and surfaceDestroyed; every recording step
     * checks it first.
     */
    private Camera mCamera;
    /**
     * Non-null only while recording, which is how a record tap chooses between starting and
     * stopping.
     */
    private MediaRecorder mRecorder;
    /**
     * Kept after the recorder is released, so stopRecord can still hand the file on or
     * releaseRecorder can delete it.
     */
    private String mPath;

    @Override
    public int onCreate() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        // Until the surface exists there is no camera, so record taps before then do nothing.
        mDataBinding.svPreview.getHolder().addCallback(this);
        mDataBinding.readyView.setDelegate(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvRecord) {
            if (mRecorder != null) {
                stopRecord();
            } else if (mCamera != null && mDataBinding.readyView.getVisibility() != View.VISIBLE) {
                // Showing the view creates its surface, which starts the countdown.
                mDataBinding.readyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPicFinish(int finishedPicCount) {
        // The countdown can end after the surface was destroyed or while the screen is closing,
        // and recording then would use a released camera.
        if (mCamera != null && !isFinishing()) {
            startRecord();
        }
    }

    private void startRecord() {
        // A new name in the app's own recordFolder, which generateFilePath creates.
        mPath = FileUtil.generateFilePath("/recordFolder", ".mp4");
        try {
            mRecorder = new MediaRecorder();
            // The camera must be unlocked before setCamera so MediaRecorder can use it;
            // releaseRecorder locks it again.
            mCamera.unlock();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Sources must be set before the profile or output format, and the format before the
            // encoders, or MediaRecorder throws.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
                mRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            } else {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            }
            // Matches the 90-degree display orientation of the preview so the saved video plays
            // upright.
            mRecorder.setOrientationHint(90);
            mRecorder.setOutputFile(mPath);
            mRecorder.setPreviewDisplay(mDataBinding.svPreview.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mDataBinding.tvRecord.setText(R.string.camera_stop);
        } catch (Exception e) {
            // Any failure, from setup through start, deletes the new file and relocks the camera.
            // If the recorder was never created, releaseRecorder returns at once.
            releaseRecorder(true);
            ToastUtils.showShort(R.string.camera_record_fail);
        }
    }

    private void stopRecord() {
        boolean ok = true;
        // stop() throws a RuntimeException when no usable data was recorded.
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no valid data.
            ok = false;
        }
        releaseRecorder(!ok);
        mDataBinding.tvRecord.setText(R.string.camera_record);
        if (ok) {
            // Closing this screen destroys the surface, which frees the camera; the recorder is
            // already null, so nothing is deleted.
            VideoDetailActivity.start(mContext, mPath, 2);
            finish();
        } else {
            ToastUtils.showShort(R.string.camera_record_fail);
        }
    }

    /**
     * Frees the recorder, if any, and takes the camera back; discard deletes its file.
     */
    private void releaseRecorder(boolean discard) {
        // The null check lets surfaceDestroyed call this whether or not a recording is running.
        if (mRecorder == null) return;
        mRecorder.reset();
        mRecorder.release();
        mRecorder = null;
        // A failing lock is swallowed so the discard step still runs.
        try {
            mCamera.lock();
        } catch (Exception ignored) {
        }
        if (discard) {
            new File(mPath).delete();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera. Any exception, or the null it can return, lands
            // in the catch.
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            // Camera.open() throws when the camera is busy and gives null without a back camera.
            releaseCamera();
            ToastUtils.showShort(R.string.camera_open_fail);
            finish();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Leaving the screen mid-recording discards the unfinished file.
        releaseRecorder(true);
        // Restores the record label in case the surface went away mid-recording.
        mDataBinding.tvRecord.setText(R.string.camera_record);
        releaseCamera();
    }

    private void releaseCamera() {
        // Guarded because both the failed-open path and surfaceDestroyed call this.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
