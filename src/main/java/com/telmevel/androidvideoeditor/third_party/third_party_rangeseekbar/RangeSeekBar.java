/*
 * Draws a two-thumb range bar whose values run from 0 to max and map linearly onto the view's
 * width. A press picks the nearer thumb. Each move and the release then drag that thumb, clamped
 * at the other one, and report the new range to the listener. The between marker is set only from
 * code.
 */
package com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the range seek bar library of the music pickers: a bar with a min and a max thumb
 * and a marker between them (the playing position). Values are in the callers' units (ms).
 */
public class RangeSeekBar extends View {

    /** Thumb moves, as the Kotlin callers name them. */
    public interface SeekBarChangeListener {
        void onStartTouch();

        void onRangeChanged(int minValue, int maxValue);

        void onStopTouch();
    }

    /** The same listener under the names the Java callers use: a() start, b(min, max) change, c() stop. */
    public interface a extends SeekBarChangeListener {
        void a();

        void b(int minValue, int maxValue);

        void c();

        /**
         * Each long name forwards to its short one, so implementers of a write only a, b and c.
         */
        @Override
        default void onStartTouch() {
            a();
        }

        @Override
        default void onRangeChanged(int minValue, int maxValue) {
            b(minValue, maxValue);
        }

        @Override
        default void onStopTouch() {
            c();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int minThumbValue;
    private int maxThumbValue = 100;
    private int betweenThumbValue;
    /**
     * Chosen on each press and kept for the moves and release that follow it.
     */
    private boolean draggingMin;
    private SeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMinThumbValue() {
        return minThumbValue;
    }

    public void setMinThumbValue(int value) {
        // Only the lower bound 0 is enforced here; the value is not checked against the max thumb.
        minThumbValue = Math.max(0, value);
        invalidate();
    }

    public int getMaxThumbValue() {
        return maxThumbValue;
    }

    public void setMaxThumbValue(int value) {
        // A max thumb past the end widens the range rather than being clamped: with max 100,
        // setMaxThumbValue(250) makes max 250 and puts the thumb at the right edge.
        if (value > max) {
            max = value;
        }
        maxThumbValue = value;
        invalidate();
    }

    public void setBetweenThumbValue(int value) {
        betweenThumbValue = value;
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    private int valueAt(float x) {
        // A width of at least 1 keeps the division defined before layout, and the long product
        // keeps max times x from overflowing int. Example: width 500, max 60000 and x 125 give
        // 15000.
        int width = Math.max(1, getWidth());
        return (int) Math.max(0, Math.min(max, (long) max * (long) x / width));
    }

    private float xOf(int value) {
        // A max of 0 or less puts every position at the left edge.
        return max <= 0 ? 0 : (float) getWidth() * value / max;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the min thumb. Example: with thumbs at 1000 and 5000, a press at 2500
                // is 1500 and 2500 away from them, so the min thumb is dragged.
                draggingMin = Math.abs(value - minThumbValue) <= Math.abs(value - maxThumbValue);
                if (listener != null) {
                    listener.onStartTouch();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingMin) {
                    minThumbValue = Math.min(value, maxThumbValue);
                } else {
                    maxThumbValue = Math.max(value, minThumbValue);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(minThumbValue, maxThumbValue);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        listener.onStopTouch();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, middle - 2, getWidth(), middle + 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(xOf(minThumbValue), middle - 4, xOf(maxThumbValue), middle + 4, paint);
        canvas.drawCircle(xOf(minThumbValue), middle, middle / 2, paint);
        canvas.drawCircle(xOf(maxThumbValue), middle, middle / 2, paint);
        paint.setColor(Color.RED);
        // The marker is drawn last, two pixels wide and full height, so it stays on top of the
        // thumbs.
        canvas.drawRect(xOf(betweenThumbValue) - 1, 0, xOf(betweenThumbValue) + 1, getHeight(), paint);
    }
}
