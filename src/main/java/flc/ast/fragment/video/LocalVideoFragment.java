/*
 * Lists the device's videos in a three-column grid and opens one by path when tapped. Without
 * media access it shows a permission prompt instead, and granting access from that prompt loads
 * the list. getVideoData queries MediaLoader on a background thread and, in its result callback,
 * fills the adapter or shows an empty message. A broadcast with "changed" set to true reruns that
 * load. The shot button requests camera, audio and media access before opening CameraActivity.
 */
package flc.ast.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.LocalVideoDetailActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.FragmentLocalVideoBinding;

import gzjm.jmbfq.whbfq.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class LocalVideoFragment extends BaseNoModelFragment<FragmentLocalVideoBinding> {
    /**
     * Created in initView; getVideoData's result callback writes into it, so it must exist before
     * any load finishes.
     */
    private VideoAdapter mVideoAdapter;
    /**
     * A missing "changed" extra reads as false, so only broadcasts that explicitly set it to true
     * trigger a full reload.
     */
    public BroadcastReceiver addAndDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean changed = intent.getBooleanExtra("changed", false);
            if (changed) {
                getVideoData();
            }
        }
    };

    /**
     * When access is denied, the empty-text view is reused to show the storage tip, and the shot
     * button is hidden so recording cannot start from here.
     */
    private void getData() {
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getLocalVideoData();
        } else {
            mDataBinding.tvPermission.setVisibility(View.VISIBLE);
            mDataBinding.flVideoShot.setVisibility(View.GONE);
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            mDataBinding.tvNotData.setText(R.string.no_grant_storage_req_tips);
        }
    }

    /**
     * Reached on first load when access is already held and again after a grant from tvPermission;
     * it undoes the denied-state visibility before loading.
     */
    private void getLocalVideoData() {
        mDataBinding.tvPermission.setVisibility(View.GONE);
        mDataBinding.flVideoShot.setVisibility(View.VISIBLE);
        getVideoData();
    }

    /**
     * The loading dialog is dismissed with a 500 ms delay in both branches of accept, so an empty
     * result still closes it.
     */
    private void getVideoData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List videoList = MediaLoader.loadMedia(mContext, MediaLoader.TYPE_VIDEO);
                emitter.onNext(videoList);
            }

            @Override
            public void accept(List allVideoList) {
                dismissDialog(500);
                // A null or empty result hides the grid and shows the no-video text, but it leaves
                // the adapter's previous items in place.
                if (!CollectionUtils.isEmpty(allVideoList)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mVideoAdapter.setList(allVideoList);
                } else {
                    mDataBinding.tvNotData.setText(R.string.no_video_data_tips);
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mVideoAdapter = new VideoAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(mVideoAdapter);
        // The fragment handles both item taps and view clicks itself, through onItemClickCallback
        // and onClickCallback.
        mVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvPermission.setOnClickListener(this);
        mDataBinding.flVideoShot.setOnClickListener(this);

        IntentFilter intentFilter = new IntentFilter("com.ast.shoot.video.list");
        // Registered on the activity while this view lives; onDestroyView releases it.
        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps.
        ContextCompat.registerReceiver(getActivity(), addAndDeleteReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(addAndDeleteReceiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_local_video;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.flVideoShot) {
            // All three permissions are requested together; CameraActivity opens only from
            // onGranted, and no callback for denial is given here.
            StkPermissionHelper.permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA", "stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.video_recording_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(CameraActivity.class);
                        }
                    }).request();
        } else if (id == R.id.tvPermission) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.local_video_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getLocalVideoData();
                }
            }).request();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position comes from the same adapter, so the path matches the item currently shown
        // at that cell.
        LocalVideoDetailActivity.start(mContext, mVideoAdapter.getItem(position).getPath());
    }
}
