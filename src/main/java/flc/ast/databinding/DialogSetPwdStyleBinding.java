/*
 * Gives typed access to the views of a PIN entry dialog: a row of IndicatorDots, the PinLockView
 * keypad and a title TextView. A subclass finds the three views in the inflated tree and passes
 * them in once. The constructor hands the rest to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public abstract class DialogSetPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final IndicatorDots indicatorDots;
    @NonNull
    public final PinLockView pinLockView;
    @NonNull
    public final TextView tvTitle;

    public DialogSetPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    IndicatorDots indicatorDots, PinLockView pinLockView, TextView tvTitle
    ) {
        // The base ViewDataBinding takes the binding component, the root view and the count of
        // observed local fields before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
        this.tvTitle = tvTitle;
    }
}
