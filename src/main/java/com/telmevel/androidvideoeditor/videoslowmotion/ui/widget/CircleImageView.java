/*
 * An image view clipped to a circle centred in its bounds. onLayout rebuilds circlePath from the
 * new size, and onDraw clips the canvas to that path before the image is drawn.
 */
package com.telmevel.androidvideoeditor.videoslowmotion.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CircleImageView extends AppCompatImageView {

    public final Path circlePath;

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        circlePath = new Path();
    }

    public final Path getPath() {
        return circlePath;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(canvas != null) {
            // The clip is applied before super.onDraw, so the image is painted only inside the
            // circle.
            canvas.clipPath(circlePath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float halfWidth = (float)(right - left) / 2.0F;
        float halfHeight = (float)(bottom - top) / 2.0F;
        // The radius is the smaller half-size. For example, a 200x100 view gives centre (100, 50)
        // and radius 50, so the circle fits the short side and the strips left and right of it
        // stay empty.
        float radius = Math.min(halfWidth, halfHeight);
        circlePath.reset();
        circlePath.addCircle(halfWidth, halfHeight, radius, Path.Direction.CW);
    }
}
