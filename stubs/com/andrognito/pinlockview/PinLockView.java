// Stand-in for PinLockView: a keypad of digits 0-9 and delete, built in code, that collects a pin.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PinLockView extends LinearLayout {

    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", "\u232B"}
    };

    private final StringBuilder mPin = new StringBuilder();
    private int mPinLength = 4;
    private PinLockListener mPinLockListener;
    private IndicatorDots mIndicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Key size is fixed, and no keypad attributes such as text colour or pin length are read
        // from XML, unlike the library.
        int keyHeight = Math.round(56 * getResources().getDisplayMetrics().density);
        for (String[] row : KEYS) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                keyView.setText(key);
                if (key.equals("\u232B")) {
                    keyView.setContentDescription("delete");
                    keyView.setOnClickListener(v -> deleteDigit());
                } else if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> addDigit(key.charAt(0)));
                }
                rowView.addView(keyView, new LayoutParams(0, keyHeight, 1f));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        mPinLockListener = listener;
    }

    /** Number of digits after which onComplete fires; 4 unless set. */
    public void setPinLength(int pinLength) {
        mPinLength = pinLength;
        if (mIndicatorDots != null) {
            mIndicatorDots.setPinLength(pinLength);
        }
        resetPinLockView();
    }

    public int getPinLength() {
        return mPinLength;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        mIndicatorDots = indicatorDots;
        indicatorDots.setPinLength(mPinLength);
        indicatorDots.updateDot(mPin.length());
    }

    /** Clears the entered digits. */
    public void resetPinLockView() {
        mPin.setLength(0);
        if (mIndicatorDots != null) {
            mIndicatorDots.updateDot(0);
        }
    }

    private void addDigit(char digit) {
        // a full pin takes no more digits until one is deleted or the view is reset
        if (mPin.length() >= mPinLength) {
            return;
        }
        mPin.append(digit);
        if (mIndicatorDots != null) {
            mIndicatorDots.updateDot(mPin.length());
        }
        if (mPinLockListener == null) {
            return;
        }
        if (mPin.length() == mPinLength) {
            mPinLockListener.onComplete(mPin.toString());
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin.toString());
        }
    }

    private void deleteDigit() {
        if (mPin.length() == 0) {
            return;
        }
        mPin.deleteCharAt(mPin.length() - 1);
        if (mIndicatorDots != null) {
            mIndicatorDots.updateDot(mPin.length());
        }
        if (mPinLockListener == null) {
            return;
        }
        if (mPin.length() == 0) {
            mPinLockListener.onEmpty();
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin.toString());
        }
    }
}
