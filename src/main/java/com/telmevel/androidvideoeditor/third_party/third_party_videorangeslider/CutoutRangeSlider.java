package com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Range slider that fills the area between its two thumbs.
 */
public class CutoutRangeSlider extends RangeSlider {

    public CutoutRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks the given values against the slider bounds and stores them
     * as the timestamps of the thumbs
     *
     * @param l left thumb position
     * @param r right thumb position
     */
    public void setThumbPositions(long l, long r) {
        if (isRangeFree(l, r))
            throw new IllegalArgumentException(
                    "Thumb index left " + l + ", or right " + r + " is out of bounds. " +
                            "Check that it is greater than the minimum (" + minValue + ") " +
                            "and less than the maximum value (" + maxValue + ")"
            );

        if ((int) leftThumb.timestamp != l)
            leftThumb.timestamp = l;

        if ((int) rightThumb.timestamp != r)
            rightThumb.timestamp = r;
    }

    /**
     * Draws the filled rectangles between the thumbs
     *
     * @param canvas Surface to be drawn on
     */
    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The fill starts at the right edge of the left thumb, so its measured width is added to
        // its x. The right thumb's x is used as it is, so the fill ends at that thumb's left edge.
        float leftThumbWidth = leftThumb.getMeasuredWidth();

        // getX() is the left position plus translationX, so the fill also follows thumbs that are
        // moved by translation.
        float leftX = leftThumb.getX();
        float rightX = rightThumb.getX();

        // upper border rectangle
        canvas.drawRect(leftX + leftThumbWidth, 0, rightX, borderWidth, paint);

        // lower border rectangle
        canvas.drawRect(leftX + leftThumbWidth, height - borderWidth, rightX, height, paint);

        // center rectangle
        canvas.drawRect(leftX + thumbWidth, 0, rightX, height, paint);

    }

}
