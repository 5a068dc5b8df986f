package com.telmevel.androidvideoeditor.third_party.videorangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telmevel.androidvideoeditor.R;

import editor.rangeslider.model.Marker;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This view draws a filled rectangle for every marked time range,
 * scaled by the duration to the width of the view
 */
public final class MarkerView extends View {
    private final Paint paint;
    private long duration;
    private final LinkedList<Marker> markers = new LinkedList<>();


    public MarkerView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorSelectedPaint));
        // Starts at 1 so the scaling in onDraw has a non-zero divisor until setDuration is called.
        duration = 1;
    }


    /**
     * Checks if the selected range overlaps no marker
     *
     * @param start start value
     * @param end   end value
     * @return true if range is not blocked and can be selected
     */
    public final boolean isRangeFree(long start, long end) {

        // if there are no markers, the range will be free
        return markers.stream()
                .filter(marker ->
                        (start > marker.startTime && start < marker.endTime)
                                || (end > marker.startTime && end < marker.endTime)
                                || (start <= marker.startTime && end >= marker.endTime))
                .collect(Collectors.toList()).isEmpty();
    }


    /**
     * Draws a rectangle for each marker
     *
     * @param canvas Surface to be drawn on
     */
    @Override
    public void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();

        // draw rectangle for the range bars
        for (Marker marker : markers) {
            if (canvas != null) {
                // The long times are promoted to float and scaled to the view width. For example,
                // with width 500 and duration 10000, a marker from 2000 to 5000 spans x 100 to
                // 250.
                canvas.drawRect(marker.startTime * width / duration, 0.0F,
                        marker.endTime * width / duration, height, paint);
            }
        }
    }


    /**
     * Adds a marker unless the alpha value is 1
     *
     * @param startTime start time of the filled portion
     * @param endTime   end time of the filled portion
     * @param alpha     alpha value
     */
    public final void addMarker(final long startTime, final long endTime, final float alpha) {
        // Only an alpha of exactly 1 is skipped. The view is still invalidated in that case.
        if (alpha != 1) {
            markers.add(new Marker(startTime, endTime, alpha));
        }
        invalidate();
    }

    public final boolean hasNoMarkers() {
        return markers.isEmpty();
    }

    public final boolean hasMarkers() {
        return !markers.isEmpty();
    }

    public final void clearMarkers() {
        markers.clear();
        invalidate();
    }

    public final long getDuration() {
        return duration;
    }

    public final void setData(List<Marker> data) {
        // The contents are replaced rather than merged. Later changes to the caller's list do not
        // reach this view, but the Marker objects are shared.
        markers.clear();
        markers.addAll(data);
        invalidate();
    }

    /**
     * This returns the live list. Changes made through it do not trigger a redraw.
     */
    public final LinkedList<Marker> getMarker() {
        return markers;
    }

    /**
     * This does not invalidate the view, so a new scale appears only on the next redraw.
     */
    public final void setDuration(long duration) {
        this.duration = duration;
    }
}
