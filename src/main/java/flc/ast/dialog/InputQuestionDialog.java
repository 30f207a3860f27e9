/*
 * Bottom dialog with two modes, chosen by hasQuestion, which must be set before the view is built.
 * In verify mode it shows the stored question and compares the typed answer with the stored one,
 * calling onAnswerVerified on a match. In setup mode the user can draw a random question from a
 * string array and save it with an answer through onQuestionSaved. Storing the question and answer
 * is left to the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogSetSecureStyleBinding;

import gzjm.jmbfq.whbfq.R;

import java.util.Random;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class InputQuestionDialog extends BaseSmartDialog<DialogSetSecureStyleBinding> implements View.OnClickListener {

    private InputQuestionListener listener;

    /**
     * True means the dialog verifies the stored question; false means it sets up a new question
     * and answer.
     */
    public boolean hasQuestion;

    public InputQuestionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_secure_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvQuestion.setSelected(true);
        mDataBinding.flSave.setOnClickListener(this);
        if (hasQuestion) {
            mDataBinding.tvTitle.setText(R.string.verify_answer_title);
            mDataBinding.tvQuestion.setText(SPUtil.getString(getContext(), "question", ""));
            mDataBinding.tvConfirm.setText(R.string.confirm_text);
            mDataBinding.ivMore.setVisibility(View.GONE);
        } else {
            mDataBinding.tvTitle.setText(R.string.secure_set_title);
            mDataBinding.tvConfirm.setText(R.string.save_text);
            mDataBinding.ivMore.setOnClickListener(this);
            mDataBinding.ivMore.setVisibility(View.VISIBLE);
        }
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil counts as too quick are dropped.
        if (FastClickUtil.isFastClick()) return;
        int vId = v.getId();
        if (vId == R.id.flSave) {
            // The emptiness check uses the untrimmed text, so an answer of only spaces passes here
            // and is then compared or saved as an empty string after trimming.
            if (!TextUtils.isEmpty(mDataBinding.etAnswer.getText().toString())) {
                // The dialog closes before the outcome is known, so a wrong answer shows its toast
                // after the dialog is gone instead of letting the user retry.
                dismiss();
                if (hasQuestion) {
                    if (mDataBinding.etAnswer.getText().toString().trim().equals(SPUtil.getString(getContext(), "answer", ""))) {
                        if (listener != null) {
                            listener.onAnswerVerified();
                        }
                    } else {
                        ToastUtils.showShort(R.string.answer_no_equals_tips);
                    }
                } else {
                    if (listener != null) {
                        listener.onQuestionSaved(mDataBinding.tvQuestion.getText().toString(), mDataBinding.etAnswer.getText().toString().trim());
                    }
                }
            } else {
                ToastUtils.showShort(R.string.not_input_answer_tip);
            }
        } else if (vId == R.id.ivMore) {
            String[] questionToArr = getContext().getResources().getStringArray(R.array.question_arr);
            Random random = new Random();
            // nextInt(4) yields 0 to 3, so only the first four questions in the array are ever
            // offered, and repeats are possible.
            int randomInt = random.nextInt(4);
            mDataBinding.tvQuestion.setText(questionToArr[randomInt]);
        } else if (vId == R.id.tvCancel) {
            dismiss();
        }
    }

    public interface InputQuestionListener {
        void onQuestionSaved(String question, String answer);

        void onAnswerVerified();
    }

    public void setListener(InputQuestionListener listener) {
        this.listener = listener;
    }
}
