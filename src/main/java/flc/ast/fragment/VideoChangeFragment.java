/*
 * Shows a row of five video formats above a three-column grid of the files found in formatFolder.
 * Tapping a format asks for video access permission and then opens SelectVideoActivity with that
 * format's position. Tapping a file opens VideoDetailActivity on its path. The grid is loaded on
 * start and reloaded whenever a "com.ast.format.video.list" broadcast arrives with changed set to
 * true. initView builds both adapters and registers the receiver, initData fills the adapters, and
 * onDestroyView unregisters the receiver.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.FormatRecordAdapter;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.FragmentVideoChangeBinding;

import gzjm.jmbfq.whbfq.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoChangeFragment extends BaseNoModelFragment<FragmentVideoChangeBinding> {
    /**
     * An intent without the "changed" extra counts as false and is ignored. A receiver registered
     * this way gets onReceive on the main thread, so getFormatData can touch the views directly.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean changed = intent.getBooleanExtra("changed", false);
            if (changed) {
                getFormatData();
            }
        }
    };
    private VideoFormatAdapter mVideoFormatAdapter;
    private FormatRecordAdapter mFormatRecordAdapter;

    @Override
    public void initData() {
        // Both loaders use the adapters built in initView, so initView must have run first.
        getFormatTabData();
        getFormatData();
    }

    private void getFormatTabData() {
        List<FormatBean> formatBeans = new ArrayList<>();
        // format_arr must have at least five entries. Indexes 0 to 4 are paired in order with the
        // mp4, avi, mov, mkv and 3gp icons, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] strings = getResources().getStringArray(R.array.format_arr);
        formatBeans.add(new FormatBean(R.drawable.mp4, strings[0]));
        formatBeans.add(new FormatBean(R.drawable.avi, strings[1]));
        formatBeans.add(new FormatBean(R.drawable.mov, strings[2]));
        formatBeans.add(new FormatBean(R.drawable.mkv, strings[3]));
        formatBeans.add(new FormatBean(R.drawable.a3gp, strings[4]));
        mVideoFormatAdapter.setList(formatBeans);
    }

    /**
     * Reloads the record list from formatFolder under PathUtils.getFilesPathExternalFirst(). An
     * absent folder is created first (then the list shows as empty); only if it cannot be created
     * are the list and views left as they were.
     */
    private void getFormatData() {
        // createOrExistsDir returns true both when the folder already exists and when it has just
        // been made.
        if (FileUtils.createOrExistsDir(PathUtils.getFilesPathExternalFirst() + "/formatFolder")) {
            List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/formatFolder");
            if (CollectionUtils.isEmpty(fileList)) {
                // An empty or null listing clears the adapter and shows tvNotData in place of the
                // grid.
                mFormatRecordAdapter.setList(null);
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            } else {
                // Reverses the order returned by FileUtils.listFilesInDir before display.
                Collections.reverse(fileList);
                mFormatRecordAdapter.setList(fileList);
                mFormatRecordAdapter.notifyItemInserted(fileList.size());
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNotData.setVisibility(View.GONE);
            }
        }
        // Runs even when the folder cannot be created, so the adapter always redraws.
        mFormatRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
        mDataBinding.llRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mVideoFormatAdapter = new VideoFormatAdapter();
        mDataBinding.rvTab.setAdapter(mVideoFormatAdapter);
        mVideoFormatAdapter.setOnItemClickListener(this);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        mDataBinding.rvList.setLayoutManager(staggeredGridLayoutManager);
        mFormatRecordAdapter = new FormatRecordAdapter();
        mDataBinding.rvList.setAdapter(mFormatRecordAdapter);
        // Both adapters report clicks to this fragment, and onItemClickCallback tells them apart
        // by adapter type.
        mFormatRecordAdapter.setOnItemClickListener(this);

        // The receiver is registered on the host activity for as long as this view lives;
        // onDestroyView releases it.
        IntentFilter intentFilter = new IntentFilter("com.ast.format.video.list");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof VideoFormatAdapter) {
            // Only onGranted is handled, so a refused permission request opens nothing.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.select_video_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // Passes the fixed value 2 and the tapped format's index, which runs from 0
                    // for the first entry of format_arr to 4 for the fifth.
                    SelectVideoActivity.start(mContext, 2, position);
                }
            }).request();
        } else if (adapter instanceof FormatRecordAdapter) {
            // Items of this adapter are the Files listed by getFormatData; each is opened by its
            // path with the fixed value 3.
            VideoDetailActivity.start(mContext, mFormatRecordAdapter.getItem(position).getPath(), 3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay in step.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_change;
    }

    @Override
    public int getPageType() {
        // Fixed page-type value, distinct from FindFragment's 3 and GuessFragment's 4.
        return 2;
    }
}
