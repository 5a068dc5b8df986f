package com.telmevel.androidvideoeditor.third_party.videorangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over a time range in ms. The slow-motion editor lays it over the frame strip to pick
 * the part of the video that a speed or an image extraction applies to.
 */
public class RangeSlider extends View {

    public interface OnRangeChangeListener {
        void onRangeChanged(RangeSlider rangeSlider, int leftThumbIndex, int rightThumbIndex);
    }

    protected long minValue = 0;
    protected long maxValue = 1;
    private long left = 0;
    private long right = 1;
    // 1 while the left thumb is dragged, 2 for the right one
    private int dragging;
    private OnRangeChangeListener rangeChangeListener;
    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint();

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        this.rangeChangeListener = listener;
    }

    /** Sets the bounds and puts the thumbs on them. */
    public void setRange(long min, long max) {
        minValue = min;
        maxValue = Math.max(min + 1, max);
        setThumbPositions(min, max);
    }

    public void setThumbPositions(long l, long r) {
        left = Math.max(minValue, Math.min(l, maxValue));
        right = Math.max(left, Math.min(r, maxValue));
        invalidate();
    }

    public int getLeftIndex() {
        return (int) left;
    }

    public int getRightIndex() {
        return (int) right;
    }

    private float toX(long value) {
        return getWidth() * (value - minValue) / (float) (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float leftX = toX(left);
        float rightX = toX(right);
        float thumb = getResources().getDisplayMetrics().density * 4;
        canvas.drawRect(0, 0, leftX, getHeight(), shadePaint);
        canvas.drawRect(rightX, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(leftX, 0, leftX + thumb, getHeight(), thumbPaint);
        canvas.drawRect(rightX - thumb, 0, rightX, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        long value = minValue + (long) ((maxValue - minValue) * Math.max(0, Math.min(1, event.getX() / getWidth())));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // the nearer thumb follows the finger
            dragging = Math.abs(value - left) <= Math.abs(value - right) ? 1 : 2;
        }
        if (dragging == 1) {
            setThumbPositions(Math.min(value, right), right);
        } else if (dragging == 2) {
            setThumbPositions(left, Math.max(value, left));
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = 0;
        }
        if (rangeChangeListener != null) {
            rangeChangeListener.onRangeChanged(this, getLeftIndex(), getRightIndex());
        }
        return true;
    }
}
