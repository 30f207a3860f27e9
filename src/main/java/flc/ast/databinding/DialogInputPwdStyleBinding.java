/*
 * Holds final references to a PIN entry view, its IndicatorDots and two labels. A subclass
 * supplies the views it finds, and the constructor stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public abstract class DialogInputPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final IndicatorDots indicatorDots;
    @NonNull
    public final PinLockView pinLockView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView forgetText;

    /**
     * descText and forgetText are both TextViews, so the subclass must keep this order. A swap
     * would compile but mislabel them.
     */
    public DialogInputPwdStyleBinding(Object component, View root, int localFieldCount,
                                      IndicatorDots indicatorDots, PinLockView pinLockView, TextView descText, TextView forgetText) {
        super(component, root, localFieldCount);
        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
        this.descText = descText;
        this.forgetText = forgetText;
    }
}
