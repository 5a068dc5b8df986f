package com.telmevel.androidvideoeditor.videoslowmotion.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;

public final class RoundImageView extends AppCompatImageView {

    public final Path roundPath;
    public final RectF bounds;

    public RoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        roundPath = new Path();
        bounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.clipPath(roundPath);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds take their sizes from the measured size, and the path is
        // rebuilt on every measure pass.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        bounds.top = 0.0F;
        bounds.left = 0.0F;
        bounds.right = (float) width;
        bounds.bottom = (float) height;

        // Corner radius in whole pixels; e.g. if _4sdp resolves to 8 px, a 300x200 view yields a
        // 300x200 rect with 8 px corners.
        float radius = (float) getContext().getResources().getDimensionPixelSize(R.dimen._4sdp);
        roundPath.reset();
        roundPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
}
