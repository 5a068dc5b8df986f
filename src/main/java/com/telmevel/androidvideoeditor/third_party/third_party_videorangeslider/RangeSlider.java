/*
 * Lays out two thumb children over a horizontal track and converts between pixel x and timestamps
 * in minValue..maxValue. setMaxValue, setRange and setThumbPositions store timestamps on the
 * thumbs and request a layout, where onLayout turns them into thumb positions through xOf. onDraw
 * then draws strips between the thumbs' inner edges. Touches go the other way: timestampAt turns x
 * into a clamped timestamp, the nearer thumb follows it, and the listener gets both timestamps as
 * ints after each move and on release.
 */
package com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the video range slider library: two thumbs over a timeline from minValue to
 * maxValue (ms). The thumbs' timestamps are the left and right indexes; a drag reports them to the
 * OnRangeChangeListener.
 */
public class RangeSlider extends ViewGroup {

    public interface OnRangeChangeListener {
        void onRangeChanged(RangeSlider rangeSlider, int leftThumbIndex, int rightThumbIndex);
    }

    /** A thumb and the time it stands at. */
    public static class Thumb extends View {
        public long timestamp;

        public Thumb(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
        }
    }

    public final Paint paint = new Paint();
    public final Thumb leftThumb;
    public final Thumb rightThumb;
    public long minValue;
    public long maxValue;
    public int thumbWidth;
    public int borderWidth;
    public OnRangeChangeListener rangeChangeListener;
    /**
     * Thumb picked on ACTION_DOWN and moved by the later MOVE and UP events; it is null between
     * gestures, so a MOVE without a DOWN is ignored.
     */
    private Thumb dragged;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels: at density 3 the thumbs are 36 px wide and the border
        // strips 6 px high.
        thumbWidth = (int) (12 * density);
        borderWidth = (int) (2 * density);
        paint.setColor(0x80FFC107);
        leftThumb = new Thumb(context);
        rightThumb = new Thumb(context);
        addView(leftThumb);
        addView(rightThumb);
        // A ViewGroup skips onDraw unless this flag is cleared, and the border strips are drawn
        // only in onDraw.
        setWillNotDraw(false);
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        this.rangeChangeListener = listener;
    }

    /** The timeline's ends; the thumbs are put at both ends. */
    public void setMaxValue(long maxValue) {
        this.minValue = 0;
        this.maxValue = maxValue;
        // The new bounds are set first so the clamping in setThumbPositions puts the thumbs
        // exactly on 0 and maxValue.
        setThumbPositions(0, maxValue);
    }

    public int getLeftIndex() {
        return (int) leftThumb.timestamp;
    }

    public int getRightIndex() {
        return (int) rightThumb.timestamp;
    }

    /** True when l..r does not lie inside minValue..maxValue. */
    public boolean isRangeFree(long l, long r) {
        return l < minValue || r > maxValue || l > r;
    }

    public void setThumbPositions(long l, long r) {
        leftThumb.timestamp = Math.max(minValue, l);
        rightThumb.timestamp = Math.min(maxValue, r);
        requestLayout();
        invalidate();
    }

    /** Puts the thumbs at l and r. */
    public void setRange(long l, long r) {
        setThumbPositions(l, r);
    }

    private int xOf(long timestamp) {
        // Both thumbs share a track two thumb widths narrower than the view, so the right thumb,
        // placed one thumb width further right, still fits. With width 1000, thumbWidth 36 and
        // range 0..10000, timestamp 5000 gives 928 * 5000 / 10000 = 464. An empty or inverted
        // range maps every timestamp to 0.
        int track = getWidth() - 2 * thumbWidth;
        return maxValue <= minValue ? 0 : (int) (track * (timestamp - minValue) / (maxValue - minValue));
    }

    private long timestampAt(float x) {
        // Inverse of xOf, measured from the left thumb's right edge: x 500 in the example above
        // gives (500 - 36) * 10000 / 928 = 5000. The track is kept at least 1 so a view narrower
        // than two thumbs does not divide by zero, and the result is clamped to the timeline.
        int track = Math.max(1, getWidth() - 2 * thumbWidth);
        long value = minValue + (long) ((x - thumbWidth) * (maxValue - minValue) / track);
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each thumb is measured at exactly thumbWidth by this view's own measured height; onDraw
        // reads the left thumb's measured width to find where the border starts.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        int width = MeasureSpec.makeMeasureSpec(thumbWidth, MeasureSpec.EXACTLY);
        leftThumb.measure(width, height);
        rightThumb.measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = xOf(leftThumb.timestamp);
        // The right thumb is shifted one thumb width, so at equal timestamps the two thumbs sit
        // side by side instead of overlapping.
        int right = thumbWidth + xOf(rightThumb.timestamp);
        leftThumb.layout(left, 0, left + thumbWidth, b - t);
        rightThumb.layout(right, 0, right + thumbWidth, b - t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long value = timestampAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer in time to the touch is picked, and a tie goes to the left one;
                // returning true makes this view receive the MOVE and UP events of the gesture.
                dragged = Math.abs(value - leftThumb.timestamp) <= Math.abs(value - rightThumb.timestamp) ? leftThumb : rightThumb;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragged == null) {
                    return false;
                }
                if (dragged == leftThumb) {
                    // Each thumb stops at the other's timestamp, so dragging never puts the left
                    // index past the right one.
                    leftThumb.timestamp = Math.min(value, rightThumb.timestamp);
                } else {
                    rightThumb.timestamp = Math.max(value, leftThumb.timestamp);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragged = null;
                }
                requestLayout();
                invalidate();
                if (rangeChangeListener != null) {
                    rangeChangeListener.onRangeChanged(this, getLeftIndex(), getRightIndex());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Draws the border around the kept part between the thumbs. */
    @Override
    public void onDraw(Canvas canvas) {
        // The strips span from the left thumb's right edge to the right thumb's left edge, along
        // the top and bottom borderWidth pixels of the view.
        float left = leftThumb.getX() + leftThumb.getMeasuredWidth();
        float right = rightThumb.getX();
        canvas.drawRect(left, 0, right, borderWidth, paint);
        canvas.drawRect(left, getMeasuredHeight() - borderWidth, right, getMeasuredHeight(), paint);
    }
}
