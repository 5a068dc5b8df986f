/*
 * Draws a circle at the centre of the view and, when waveform bytes are set, 120 radial bars
 * spaced evenly around it. The bar lengths come from sampled waveform bytes. The radius and the
 * bar stroke width are computed once, on the first draw, and reused after that. The base class
 * draws last, on top.
 */
package com.telmevel.androidvideoeditor.videomp3.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.app.core.widget.visualizer.WaveformView;

public class CircleBarVisualizer extends WaveformView {
    public Paint paint;
    public float[] points;
    public int radius  = -1;

    public CircleBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        double radius;
        // A radius of -1 means nothing has been sized yet. For example, a 400x600 view takes its
        // smaller side, 400, and the radius becomes (int)(0.65*400/2) = 130.
        if (this.radius == -1) {
            if (getHeight() < getWidth()) {
                radius = getHeight();
            } else {
                radius = getWidth();
            }
            this.radius = (int) (0.65d * radius / 2.0d);
            // circumference of the inner circle, shared between the 120 bars
            radius = this.radius * 2.0d * 3.141592653589793d;
            // With a radius of 130, the circumference is about 816.8, so each of the 120 bars is
            // about 6.8 px wide and the bars close to touching.
            linePaint.setStrokeWidth((float) (radius / 120.0d));
            this.paint = new Paint();
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(4.0f);
        }
        this.paint.setColor(this.color);
        canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), (float) this.radius, this.paint);
        if (this.waveform != null) {
            double rad;
            // The point buffer is grown only when it is too small. The loop below reads up to
            // index ceil(119*8.5) = 1012, so the waveform needs at least 1013 bytes.
            if (this.points == null || this.points.length < this.waveform.length * 4) {
                this.points = new float[(this.waveform.length * 4)];
            }
            rad = 0.0d;
            for (int i = 0; i < 120; i++) {
                byte[] array = this.waveform;
                // This spreads the 120 bars across the sample range: bar 3 reads index ceil(25.5)
                // = 26.
                int fft = (int) Math.ceil(i * 8.5);
                byte sh = (byte) (-Math.abs(array[fft]) + 128);
                // The value is scaled so that 128 maps to a quarter of the canvas height. For
                // example, with sh = 64 and a height of 600: 64*150/128 = 75 px.
                int barHeight = sh * (canvas.getHeight() / 4) / 128;
                // Each bar uses four floats: a start point on the circle at angle rad and an end
                // point radius+barHeight out along the same angle.
                this.points[i * 4] = (float) (((double) (getWidth() / 2)) + (Math.cos(Math.toRadians(rad)) * ((double) this.radius)));
                this.points[(i * 4) + 1] = (float) (((double) (getHeight() / 2)) + (Math.sin(Math.toRadians(rad)) * ((double) this.radius)));
                this.points[(i * 4) + 2] = (float) (((double) (getWidth() / 2)) + (Math.cos(Math.toRadians(rad)) * ((double) (this.radius + barHeight))));
                this.points[(i * 4) + 3] = (float) (((double) (getHeight() / 2)) + (Math.sin(Math.toRadians(rad)) * ((double) (this.radius + barHeight))));
                // 120 steps of 3 degrees cover the full 360.
                rad += 3.0d;
            }
            canvas.drawLines(this.points, this.linePaint);
        }
        super.onDraw(canvas);
    }
}
