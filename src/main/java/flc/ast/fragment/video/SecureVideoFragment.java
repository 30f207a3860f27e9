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
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.SecureVideoAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.FragmentSecureVideoBinding;

import gzjm.jmbfq.whbfq.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the files kept in the privacyFolder directory under PathUtils.getFilesPathExternalFirst(),
 * three per row, and refreshes on add and delete broadcasts.
 */
public class SecureVideoFragment extends BaseNoModelFragment<FragmentSecureVideoBinding> {
    private SecureVideoAdapter mSecureVideoAdapter;
    /**
     * Expects the selected paths in the "data" string list; when CollectionUtils.isEmpty holds for
     * it, nothing is copied.
     */
    public BroadcastReceiver addReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> data = intent.getStringArrayListExtra("data");
            if (!CollectionUtils.isEmpty(data)) {
                addFolderData(data);
            }
        }
    };
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean changed = intent.getBooleanExtra("changed", false);
            if (changed) {
                getPrivacyFolderData();
            }
        }
    };

    /**
     * The guard repeats the receiver's check so direct callers get the same empty-input behaviour.
     */
    private void addFolderData(List<String> dataList) {
        if (CollectionUtils.isEmpty(dataList)) return;

        for (String s : dataList) {
            // Each source path s becomes PathUtils.getFilesPathExternalFirst() + "/privacyFolder/"
            // + FileUtils.getFileName(s); two sources with the same file name map to the same
            // target.
            FileUtils.copy(s, PathUtils.getFilesPathExternalFirst()+"/privacyFolder/" + FileUtils.getFileName(s));
        }

        // The grid is rebuilt from the folder contents, not from the incoming list, so it shows
        // what actually landed there.
        getPrivacyFolderData();
    }

    /**
     * Builds one FolderBean per file path off the main thread, keeping the order of files.
     */
    private void getFolderBeans(List<File> files) {
        RxUtil.create(new RxUtil.Callback<List<FolderBean>>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<FolderBean> folderBeans = new ArrayList<>();
                for (File file : files) {
                    folderBeans.add(new FolderBean(file.getPath()));
                }
                emitter.onNext(folderBeans);
            }

            @Override
            public void accept(List<FolderBean> folderBeans) {
                // Replaces the whole list, so removed files disappear from the grid.
                mSecureVideoAdapter.setList(folderBeans);
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNotData.setVisibility(View.GONE);
            }
        });
    }

    private void getPrivacyFolderData() {
        // An absent folder is created first (then the empty text shows). Only if it cannot be
        // created does neither branch run, and the grid and empty text keep their previous state.
        if (FileUtils.createOrExistsDir(PathUtils.getFilesPathExternalFirst()+"/privacyFolder")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst()+"/privacyFolder");
            if (!CollectionUtils.isEmpty(files)) {
                getFolderBeans(files);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        getPrivacyFolderData();
    }

    @Override
    public void initView() {
        mDataBinding.flAddVideo.setOnClickListener(this);
        mSecureVideoAdapter = new SecureVideoAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(mSecureVideoAdapter);
        mSecureVideoAdapter.setOnItemClickListener(this);

        // Adds and deletes use separate actions: adds carry paths, deletes only a "changed" flag.
        // Both are released in onDestroyView.
        IntentFilter addIntentFilter = new IntentFilter("com.ast.send.add.video.list");
        IntentFilter deleteIntentFilter = new IntentFilter("com.ast.send.delete.video.list");
        ContextCompat.registerReceiver(getActivity(), addReceiver, addIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(getActivity(), deleteReceiver, deleteIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(addReceiver);
        getActivity().unregisterReceiver(deleteReceiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_secure_video;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.flAddVideo) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.add_video_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    SelectVideoActivity.start(mContext, 1);
                }
            }).request();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only items from the secure adapter open the detail screen, addressed by file path.
        if (adapter instanceof SecureVideoAdapter) {
            VideoDetailActivity.start(mContext, mSecureVideoAdapter.getItem(position).getPath(), 1);
        }
    }
}
