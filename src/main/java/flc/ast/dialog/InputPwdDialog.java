/*
 * Asks for a PIN and checks it against the value stored under the "password" key. The
 * PinLockView's indicator dots show progress, and each digit change resets the hint. A completed
 * PIN either closes the dialog and opens screen 1 of the home fragment, or shows an error hint.
 * The forgotten-password action closes the dialog and asks the home fragment to show the security
 * question.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.andrognito.pinlockview.PinLockListener;

import flc.ast.databinding.DialogInputPwdStyleBinding;
import flc.ast.fragment.HomeFragmentCallback;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;

public class InputPwdDialog extends BaseSmartDialog<DialogInputPwdStyleBinding> implements View.OnClickListener {

    private InputPwdListener listener;

    public InputPwdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_pwd_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.forgetText.setOnClickListener(this);
        // attach the indicator dots to the pin view
        mDataBinding.pinLockView.attachIndicatorDots(mDataBinding.indicatorDots);
        mDataBinding.pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onPinChange(int progress, String intermediatePin) {
                mDataBinding.descText.setText(R.string.please_input_pwd_tips);
            }

            @Override
            public void onComplete(String pin) {
                // Leading and trailing spaces are trimmed before comparing; when no password is
                // stored, the default is an empty string.
                if (pin.trim().equals(SPUtil.getString(getContext(), "password", ""))) {
                    dismiss();
                    // The listener is used as a HomeFragmentCallback, and the next screen is shown
                    // through its homeFragment.
                    if (listener != null) {
                        ((HomeFragmentCallback) listener).homeFragment.showFragment(1);
                    }
                } else {
                    mDataBinding.descText.setText(R.string.pwd_error_please_again_tips);
                }
            }

            @Override
            public void onEmpty() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvForget) {
            dismiss();
            if (listener != null) {
                ((HomeFragmentCallback) listener).homeFragment.showInputQuestion();
            }
        }
    }

    /**
     * Has no methods; it only marks the object passed to setListener.
     */
    public interface InputPwdListener {

    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }
}
