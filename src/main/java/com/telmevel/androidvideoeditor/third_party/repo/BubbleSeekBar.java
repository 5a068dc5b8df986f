package com.telmevel.androidvideoeditor.third_party.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.SeekBar;

/**
 * Seek bar whose section marks carry text labels. The labels come from a j provider: progress
 * value to text (the slow-motion editor labels its speeds with SpeedLabelProvider).
 */
public class BubbleSeekBar extends SeekBar {

    /** Fills the label array for the given section count and returns it. */
    public interface j {
        SparseArray<String> a(int sectionCount, SparseArray<String> array);
    }

    private SparseArray<String> sectionTexts = new SparseArray<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCustomSectionTextArray(j provider) {
        sectionTexts = provider.a(getMax(), sectionTexts);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // each label under the place of its progress value on the track
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < sectionTexts.size(); i++) {
            float x = getPaddingLeft() + width * sectionTexts.keyAt(i) / Math.max(1, getMax());
            canvas.drawText(sectionTexts.valueAt(i), x, getHeight() - textPaint.descent(), textPaint);
        }
    }
}
