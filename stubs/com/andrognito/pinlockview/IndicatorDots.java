// Stand-in for PinLockView's IndicatorDots: a row of dots, filled for each digit entered.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorDots extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotDiameter;
    private final float mDotSpacing;
    private int mPinLength = 4;
    private int mFilled;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot size, spacing and colours are fixed here and no XML attributes are read, whereas the
        // library's IndicatorDots takes its diameter, spacing and filled and empty backgrounds
        // from attributes.
        float density = getResources().getDisplayMetrics().density;
        mDotDiameter = 14 * density;
        mDotSpacing = 16 * density;
        mFillPaint.setColor(Color.parseColor("#FF42A1FF"));
        mStrokePaint.setColor(Color.parseColor("#FF42A1FF"));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(1.5f * density);
    }

    public int getFilledCount() {
        return mFilled;
    }

    public void setPinLength(int pinLength) {
        mPinLength = pinLength;
        mFilled = Math.min(mFilled, pinLength);
        requestLayout();
        invalidate();
    }

    /** Fills the first {@code length} dots. */
    public void updateDot(int length) {
        mFilled = Math.max(0, Math.min(length, mPinLength));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.round(mPinLength * mDotDiameter + (mPinLength - 1) * mDotSpacing) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(mDotDiameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = mPinLength * mDotDiameter + (mPinLength - 1) * mDotSpacing;
        float radius = mDotDiameter / 2f;
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mPinLength; i++) {
            if (i < mFilled) {
                canvas.drawCircle(x, y, radius, mFillPaint);
            } else {
                canvas.drawCircle(x, y, radius - mStrokePaint.getStrokeWidth() / 2f, mStrokePaint);
            }
            x += mDotDiameter + mDotSpacing;
        }
    }
}
