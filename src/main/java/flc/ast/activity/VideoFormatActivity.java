/*
 * Converts one video to a chosen container with a scaled resolution and bitrate, and previews the
 * source in a looping player meanwhile. initView reads the path and a preset format index from the
 * intent. initData fills the format list, the recommended labels and the default name, then reads
 * the source width, height and bitrate. The labels picked in the dialogs or the list are kept as
 * strings; startConvert checks them, turns them into a scale factor, a bitrate and a suffix, and
 * runs the editor's compress call behind a progress dialog. On success saveVideo copies the output
 * into a folder for that suffix, renames it, closes any SelectVideoActivity, leaves the screen and
 * broadcasts a list refresh.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.FormatAdapter;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.FormatIngDialog;

import gzjm.jmbfq.whbfq.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Arrays;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> implements VideoAllCallBack {
    /**
     * This is an index into R.array.format_list. An out-of-range "pos" makes initData throw when
     * it reads format[mChooseIndex].
     */
    private int mChooseIndex;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Source bitrate in kbps, set in initData. It stays 0 if the metadata could not be read, and
     * then getMl returns 0.
     */
    private int mOriVideoBitrate;
    /**
     * Source size in pixels, read in initData and multiplied by getFbl's factor in compressVideo.
     */
    private int mOriVideoWidth;
    private int mOriVideoHeight;
    /**
     * Chosen format label, matched by getFormat. It is set from the list in initData and
     * onItemClickCallback, or from the format dialog.
     */
    private String mSelFormat = "";
    /**
     * Trimmed text of the name field, kept current by the TextWatcher. startConvert refuses to run
     * while it is empty.
     */
    private String mNewName = "";
    /**
     * Resolution label, compared by getFbl.
     */
    private String mSelFbl = "";
    /**
     * Bitrate label, compared by getMl.
     */
    private String mSelMl = "";
    /**
     * Frame-rate label shown on frameText and chosen through showFrameDialog.
     */
    private String mSelZl = "";
    private String mVideoPath;
    private FormatAdapter mFormatAdapter;
    /**
     * Created once in initView and reused to show progress for every conversion.
     */
    private FormatIngDialog mFormatIngDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        // Defaults to index 0 of the format list when no "pos" extra is given.
        mChooseIndex = getIntent().getIntExtra("pos", 0);
        mVideoPath = getIntent().getStringExtra("path");
        mFormatIngDialog = new FormatIngDialog(mContext);
        mDataBinding.backImage.setOnClickListener(this);
        // The format choices scroll horizontally.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFormatAdapter = new FormatAdapter();
        mDataBinding.recyclerView.setAdapter(mFormatAdapter);
        // Item taps come back through onItemClickCallback.
        mFormatAdapter.setOnItemClickListener(this);

        // Uses the default show type, which replaces the full-screen type that VideoDetailActivity
        // sets statically.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        mVideoPlayer = mDataBinding.videoPlayer;
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        // Playback starts here and again in onResume, which calls startPlayLogic each time the
        // screen returns.
        mDataBinding.videoPlayer.startPlayLogic();
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.setVideoAllCallBack(this);
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.formatText.setSelected(true);
        mDataBinding.resolutionText.setSelected(true);
        mDataBinding.codeText.setSelected(true);
        mDataBinding.frameText.setSelected(true);
        mDataBinding.formatText.setOnClickListener(this);
        mDataBinding.resolutionText.setOnClickListener(this);
        mDataBinding.codeText.setOnClickListener(this);
        mDataBinding.frameText.setOnClickListener(this);
        mDataBinding.startText.setOnClickListener(this);
        mDataBinding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed on every change, so a name made only of spaces counts as
                // empty in startConvert.
                mNewName = s.toString().trim();
            }
        });
    }

    @Override
    public void initData() {

        String[] format = getResources().getStringArray(R.array.format_list);
        // The adapter's highlight and mSelFormat come from the same index, so the list and the
        // conversion agree from the start.
        mFormatAdapter.selectedPosition = mChooseIndex;
        mFormatAdapter.setList(Arrays.asList(format));
        mSelFormat = format[mChooseIndex];

        // Each setting starts at its recommended label. getFbl and getMl compare against the same
        // resource strings, which gives factors of 0.8 and 0.6.
        mSelFbl = getString(R.string.p_recommend);
        mDataBinding.resolutionText.setText(getString(R.string.p_recommend));

        mSelMl = getString(R.string.kbps_recommend);
        mDataBinding.codeText.setText(getString(R.string.kbps_recommend));

        mSelZl = getString(R.string.fps_recommend);
        mDataBinding.frameText.setText(getString(R.string.fps_recommend));
        // formatText shows the source extension, not mSelFormat, until the format dialog changes
        // it.
        mDataBinding.formatText.setText(FileUtils.getFileExtension(mVideoPath));
        // Fills the name field with the source file name without its extension. The watcher then
        // sets mNewName from it.
        mDataBinding.nameEdit.setText(FileUtils.getFileNameNoExtension(mVideoPath));

        // The source's own size and bitrate (in kbps) are what getFbl and getMl scale; an
        // unreadable source leaves them at 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // parseInt throws on a missing value, and the catch leaves any field not yet read at
            // 0. If the height fails, for example, the width already read is kept.
            mOriVideoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mOriVideoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Dividing by 1000 turns bits per second into kbps: 4,500,000 becomes 4500.
            mOriVideoBitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release is wrapped so that its own exception cannot escape initData.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. Clicks not matched here, such as tvStart, go to the base
        // class, and the start action is handled in onClickCallback.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvFormat:
                showFormatDialog();
                break;
            case R.id.tvFrame:
                showFrameDialog();
                break;
            case R.id.tvCode:
                showCodeDialog();
                break;
            case R.id.tvResolution:
                showResolutionDialog();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvStart) {
            startConvert();
        }
    }

    private void startConvert() {
        // The checks run in order (name, resolution, frame rate, bitrate); the first empty one
        // shows its toast and stops the conversion.
        if (TextUtils.isEmpty(mNewName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }

        if (TextUtils.isEmpty(mSelFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
            return;
        }
        if (TextUtils.isEmpty(mSelZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
            return;
        }

        if (TextUtils.isEmpty(mSelMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
            return;
        }

        // The start button stays disabled until a success or failure callback enables it again, so
        // a second conversion cannot start in the meantime.
        mDataBinding.startText.setEnabled(false);
        float fbl = getFbl();
        int ml = getMl();
        String videoSuffix = getFormat();
        compressVideo(fbl, ml, videoSuffix);

    }

    /**
     * Scales mOriVideoBitrate by a factor chosen from the selected label. For example, 10000 with
     * the recommended label gives 6000. 8000kbps, and any label not listed, keep the factor at 1.
     */
    private int getMl() {
        float division = 1f;
        // Labels are compared by exact text, so a value from the bitrate dialog only changes the
        // factor if it matches one of these strings.
        if (mSelMl.equals("250kbps")) {
            division = 0.4f;
        } else if (mSelMl.equals(getString(R.string.kbps_recommend))) {
            division = 0.6f;
        } else if (mSelMl.equals("5000kbps")) {
            division = 0.8f;
        } else if (mSelMl.equals("8000kbps")) {
            division = 1f;
        }
        // The cast truncates toward zero: 0.6 of 4501 gives 2700.
        return (int) (mOriVideoBitrate * division);
    }

    /**
     * Maps the selected label to a file suffix from VideoFormat. MP4 is the starting value, so any
     * label that is not matched yields the MP4 suffix. The avi entry is matched against a resource
     * string rather than a literal.
     */
    private String getFormat() {
        String videoSuffix = VideoFormat.MP4.getSuffix();
        if (mSelFormat.equals("mp4")) {
            videoSuffix = VideoFormat.MP4.getSuffix();
        } else if (mSelFormat.equals(getString(R.string.avi_recommend))) {
            videoSuffix = VideoFormat.AVI.getSuffix();
        } else if (mSelFormat.equals("mkv")) {
            videoSuffix = VideoFormat.MKV.getSuffix();
        } else if (mSelFormat.equals("3gp")) {
            videoSuffix = VideoFormat.THREE_GP.getSuffix();
        } else if (mSelFormat.equals("mov")) {
            videoSuffix = VideoFormat.MOV.getSuffix();
        }
        return videoSuffix;
    }

    /**
     * Returns a scale factor, not a pixel size. For example, 720P gives 0.6, so a 1080x1920 source
     * video becomes 648x1152. Unlisted labels return 1.
     */
    private float getFbl() {
        float division = 1f;
        if (mSelFbl.equals("2k")) {
            division = 1f;
        } else if (mSelFbl.equals(getString(R.string.p_recommend))) {
            division = 0.8f;
        } else if (mSelFbl.equals("720P")) {
            division = 0.6f;
        } else if (mSelFbl.equals("540P")) {
            division = 0.5f;
        } else if (mSelFbl.equals("480P")) {
            division = 0.4f;
        }
        return division;
    }

    /**
     * 压缩视频
     */
    private void compressVideo(float scalePercent, int kb, String suffix) {
        // The flag is reset so each run starts unfinished. The flag is set to true before every
        // deliberate dismissal, on success, on failure and in onDestroy.
        mFormatIngDialog.hasSuccess = false;
        // The bar is reset after the dialog is shown, so a reused dialog starts each run at 0%.
        mFormatIngDialog.show();
        mFormatIngDialog.mSbProgress.setMax(100);
        mFormatIngDialog.mSbProgress.setProgress(0);
        mFormatIngDialog.tvProgress.setText(0 + "%");
        // The size comes from the source video, so its aspect ratio is kept.
        int scaleX = (int) (scalePercent * mOriVideoWidth);
        // Both casts truncate. A factor of 0.8 on a 1080x1920 source gives 864x1536, and unread
        // metadata gives 0x0. The editor reports progress as a percent, which matches the bar's
        // maximum of 100.
        int scaleY = (int) (scalePercent * mOriVideoHeight);
        ((EpVideoEditor) VideoEditor.engine).compress(mVideoPath, scaleX, scaleY, kb, new IEditorListener() {
            @Override
            public void onProgress(int percent) {
                mFormatIngDialog.mSbProgress.setProgress(percent);
                mFormatIngDialog.tvProgress.setText(percent + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                // The progress dialog is not dismissed here; saveVideo closes it in its accept
                // step after the copy.
                dismissDialog();
                mDataBinding.startText.setEnabled(true);
                saveVideo(outPath, suffix);
            }

            @Override
            public void onFailed(String msg) {
                // On failure nothing is saved, and the button is enabled again so the user can
                // retry.
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.dismiss();
                mDataBinding.startText.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    private void saveVideo(String srcPath, String suffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                // The copy goes to a newly generated path under /formatFolder with the chosen
                // suffix, and the compress output at srcPath stays where it is.
                String outPath = FileUtil.generateFilePath("/formatFolder", suffix);
                FileUtils.copy(srcPath, outPath);
                // The new path is handed to accept, which finishes the save on the result side of
                // RxUtil.
                e.onNext(outPath);
            }

            @Override
            public void accept(String outPath) {
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.dismiss();

                // The target name is the typed name followed by the suffix.
                String newName = (mNewName + suffix);
                File file = FileUtils.getFileByPath(outPath);
                if (file != null && file.exists()) {
                    // The rename is skipped when the name already matches or when a file of that
                    // name exists, so no file is overwritten and the copy keeps its generated
                    // name.
                    if (!StringUtils.isSpace(newName) && !newName.equals(file.getName())) {
                        //更换指定名称
                        File newFile = new File(file.getParent() + File.separator + newName);
                        if (!newFile.exists()) {
                            file.renameTo(newFile);
                        }
                    }
                }
                PathUtils.getFilesPathExternalFirst();
                mDataBinding.startText.setEnabled(true);
                ToastUtils.showShort(R.string.conv_suc);
                // Any open SelectVideoActivity is finished without animation, so going back from
                // this screen does not return to the picker.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity.getClass().equals(SelectVideoActivity.class)) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
                onBackPressed();
                // The format list is told to refresh. VideoDetailActivity sends the same action
                // after deleting a type 3 video.
                Intent intent = new Intent("com.ast.format.video.list");
                intent.putExtra("changed", true);
                sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is used without a null check, so initView must have run before the screen is
        // destroyed.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Released after pausing. The progress dialog is closed as well so that it does not
        // outlive the screen.
        mVideoPlayer.release();
        mFormatIngDialog.hasSuccess = true;
        mFormatIngDialog.dismiss();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the highlight and reads the label from the same array, so the position indexes
        // both the adapter list and format_list.
        mFormatAdapter.selectedPosition = position;
        mFormatAdapter.notifyDataSetChanged();
        mSelFormat = getResources().getStringArray(R.array.format_list)[position];
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing. onResume starts playback again.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Unlike the detail screen, a play error only shows a toast, and the screen stays open for
        // conversion.
        ToastUtils.showShort(R.string.video_loading_failure_tips);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView, so playback starts again
        // whenever the screen returns.
        mVideoPlayer.startPlayLogic();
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

    /**
     * Puts the path and preset format index under the "path" and "pos" keys that initView reads.
     */
    public static void start(Context context, String path, int pos) {
        Intent intent = IntentUtil.getIntent(context, VideoFormatActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    /**
     * Each show method builds a new FormatDialog with a type label. It writes the picked value
     * both to the matching text view and to the field that startConvert or its helpers read.
     */
    private void showCodeDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("码率");
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String value) {
                mDataBinding.codeText.setText(value);
                mSelMl = value;
            }
        });
        formatDialog.show();
    }

    private void showResolutionDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("分辨率");
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String value) {
                mDataBinding.resolutionText.setText(value);
                mSelFbl = value;
            }
        });
        formatDialog.show();
    }

    private void showFormatDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("目标格式");
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String value) {
                // The picked value replaces mSelFormat, the same field the list sets, so whichever
                // choice came last is used.
                mDataBinding.formatText.setText(value);
                mSelFormat = value;
            }
        });
        formatDialog.show();
    }

    private void showFrameDialog() {
        FormatDialog formatDialog = new FormatDialog(mContext);
        formatDialog.setType("帧率");
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String value) {
                mDataBinding.frameText.setText(value);
                mSelZl = value;
            }
        });
        formatDialog.show();
    }

}
