/*
 * Collects a new PIN from a PinLockView and hands it to the listener without storing or checking
 * it. hasModify, set before the view is built, picks either the reset title or the set title and
 * decides which callback receives the PIN.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.andrognito.pinlockview.PinLockListener;

import flc.ast.databinding.DialogSetPwdStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.base.BaseSmartDialog;

public class SetPwdDialog extends BaseSmartDialog<DialogSetPwdStyleBinding> {

    private SetPwdListener listener;
    public boolean hasModify;

    public SetPwdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_pwd_style;
    }


    @Override
    public void initView(View view) {
        // hasModify is read here and again in onComplete, so changing it after the view is built
        // changes the callback but not the title.
        mDataBinding.tvTitle.setText(hasModify ? getContext().getString(R.string.pass_reset_title) : getContext().getString(R.string.set_pwd_title));
        // attach the indicator dots to the pin view
        mDataBinding.pinLockView.attachIndicatorDots(mDataBinding.indicatorDots);
        mDataBinding.pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onPinChange(int progress, String intermediatePin) {

            }

            @Override
            public void onComplete(String pin) {
                // The dialog closes first, then exactly one of the two callbacks runs; with no
                // listener set, the PIN is discarded.
                dismiss();
                if (hasModify) {
                    if (listener != null) {
                        listener.onPasswordModified(pin);
                    }
                } else {
                    if (listener != null) {
                        listener.onPasswordSet(pin);
                    }
                }
            }

            @Override
            public void onEmpty() {

            }
        });
    }

    /**
     * onPasswordSet receives a first-time PIN and onPasswordModified a replacement, as chosen by
     * hasModify.
     */
    public interface SetPwdListener {
        void onPasswordSet(String pin);

        void onPasswordModified(String pin);
    }

    public void setListener(SetPwdListener listener) {
        this.listener = listener;
    }
}
