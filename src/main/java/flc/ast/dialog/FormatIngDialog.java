/*
 * Bottom progress dialog whose title and description are optional and must be set before its view
 * is built. After that, callers update tvProgress and mSbProgress directly through the exposed
 * fields. Dismiss requests do nothing until hasSuccess is true.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogFormatIngStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.base.BaseSmartDialog;

public class FormatIngDialog extends BaseSmartDialog<DialogFormatIngStyleBinding> {

    public String title;
    public String desc;
    public TextView tvProgress;
    public SeekBar mSbProgress;

    public boolean hasSuccess;

    public FormatIngDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_ing_style;
    }

    @Override
    public void initView(View view) {
        // An empty or null title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            mDataBinding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            mDataBinding.tvDesc.setText(desc);
        }
        tvProgress = mDataBinding.tvProgress;
        mSbProgress = mDataBinding.sbProgress;
    }

    @Override
    public void dismiss() {
        // Any dismiss call made before hasSuccess becomes true leaves the dialog showing.
        if (hasSuccess) {
            super.dismiss();
        }
    }
}
