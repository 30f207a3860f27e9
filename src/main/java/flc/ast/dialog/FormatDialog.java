/*
 * Bottom sheet that lets the user pick one option from a preset list and reports the chosen name
 * back. The caller sets the type and the listener before the dialog's view is built. initView then
 * creates the adapter, fills the list according to the type, and wires item clicks, which move a
 * single selected flag, and the confirm button, which hands the selected item's name to the
 * listener. Each preset list puts its recommended entry second and marks it selected, which
 * matches the starting position.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.adapter.FormatAdapter1;
import flc.ast.bean.FormatBean2;
import flc.ast.databinding.DialogFormatStyleBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class FormatDialog extends BaseSmartDialog<DialogFormatStyleBinding> implements View.OnClickListener {

    /**
     * Shown as the title and matched against four fixed strings to pick which preset list to load.
     */
    private String type;
    private List<FormatBean2> mFormatBeans = new ArrayList<>();
    private FormatAdapter1 mFormatAdapter;
    /**
     * Index of the highlighted item; it starts at 1 because every preset list puts its
     * preselected, recommended entry at index 1.
     */
    private int mCurrentPos = 1;
    private FormatSelectListener listener;

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface FormatSelectListener {
        void onFormatSelected(String selectText);
    }

    public void setListener(FormatSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Appends five frame-rate options and gives the whole list to the adapter; the second entry's
     * label comes from a string resource and is the one preselected.
     */
    private void getFrameData() {
        mFormatBeans.add(new FormatBean2("80fps", false));
        mFormatBeans.add(new FormatBean2(getContext().getString(R.string.fps_recommend), true));
        mFormatBeans.add(new FormatBean2("40fps", false));
        mFormatBeans.add(new FormatBean2("30fps", false));
        mFormatBeans.add(new FormatBean2("20fps", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getCodeData() {
        mFormatBeans.add(new FormatBean2("250kbps", false));
        mFormatBeans.add(new FormatBean2(getContext().getString(R.string.kbps_recommend), true));
        mFormatBeans.add(new FormatBean2("5000kbps", false));
        mFormatBeans.add(new FormatBean2("8000kbps", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getResolution() {
        mFormatBeans.add(new FormatBean2("2k", false));
        mFormatBeans.add(new FormatBean2(getContext().getString(R.string.p_recommend), true));
        mFormatBeans.add(new FormatBean2("720P", false));
        mFormatBeans.add(new FormatBean2("540P", false));
        mFormatBeans.add(new FormatBean2("480P", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getTargetData() {
        mFormatBeans.add(new FormatBean2("mp4", false));
        mFormatBeans.add(new FormatBean2(getContext().getString(R.string.avi_recommend), true));
        mFormatBeans.add(new FormatBean2("mkv", false));
        mFormatBeans.add(new FormatBean2("3gp", false));
        mFormatBeans.add(new FormatBean2("mov", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    /**
     * A title outside the four cases leaves the list empty.
     */
    private void getDialogData() {
        mDataBinding.tvTitle.setText(type);
        switch (type) {
            case "帧率":
                getFrameData();
                break;
            case "码率":
                getCodeData();
                break;
            case "目标格式":
                getTargetData();
                break;
            case "分辨率":
                getResolution();
                break;
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_style;
    }

    @Override
    public void initView(View view) {
        // The adapter must exist before getDialogData runs, because the loaders call setList on
        // it.
        mFormatAdapter = new FormatAdapter1();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recyclerView.setAdapter(mFormatAdapter);
        getDialogData();
        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears the previous selection before marking the tapped row, so exactly one
                // selected flag stays set; for example, tapping row 3 while mCurrentPos is 1
                // unsets row 1, sets row 3 and stores 3.
                mFormatAdapter.getItem(mCurrentPos).selected = false;
                mFormatAdapter.getItem(position).selected = true;
                mFormatAdapter.notifyDataSetChanged();
                mCurrentPos = position;
            }
        });
        mDataBinding.tvClose.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvClose) {
            dismiss();
        } else if (vId == R.id.tvConfirm) {
            if (listener != null) {
                // Passes the label as it is displayed, so picking the recommended row hands over
                // the resource string text rather than a bare value.
                listener.onFormatSelected(mFormatAdapter.getItem(mCurrentPos).name);
            }
            dismiss();
        }
    }
}
