/*
 * A text view used as a tab. It draws an underline along the inner edge of its bottom padding, and
 * both the line and the text color depend on whether the tab is active. The constructor reads the
 * colors, the line sizes and the initial active flag from Styleable.TabView into fields and into
 * two Paints. Each setter updates both the field and the matching Paint, but redraws only when the
 * change affects the current state. onDraw chooses the Paint according to active.
 */
package com.telmevel.androidvideoeditor.videoslowmotion.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.base.core.Styleable;

import androidx.appcompat.widget.AppCompatTextView;

public final class TabView extends AppCompatTextView {
    public boolean active;
    public int activeTextColor;
    public int inactiveTextColor;
    public float activeLineSize;
    public float inactiveLineSize;
    public int activeLineColor;
    public int inactiveLineColor;
    public final Paint activePaint;
    public final Paint inactivePaint;

    public TabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // These defaults are overwritten by the attribute reads below, which supply their own
        // fallbacks.
        activeTextColor = -16777216;
        inactiveTextColor = -12303292;
        activeLineSize = 4.0F;
        inactiveLineSize = 2.0F;
        activeLineColor = -16777216;
        inactiveLineColor = -12303292;

        activePaint = new Paint();
        inactivePaint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attributeSet, Styleable.TabView, 0, 0);

        // Styleable.TabView indices as used here: 0 is the active text color, 1 the active flag, 2
        // the active line color, 3 the active line size, 4 the inactive text color, 5 the inactive
        // line color and 6 the inactive line size.
        this.active = a.getBoolean(1, false);
        this.activeTextColor = a.getColor(0, -16777216);
        this.inactiveTextColor = a.getColor(4, -12303292);
        // getDimension returns pixels, so a dp value set in XML is converted. The fallback value
        // is used as pixels directly.
        this.activeLineSize = a.getDimension(3, 3.0F);
        this.inactiveLineSize = a.getDimension(6, 2.0F);
        this.activeLineColor = a.getColor(2, -16777216);
        this.inactiveLineColor = a.getColor(5, -12303292);

        a.recycle();

        this.activePaint.setStrokeWidth(this.activeLineSize);
        this.activePaint.setColor(this.activeLineColor);
        this.inactivePaint.setStrokeWidth(this.inactiveLineSize);
        this.inactivePaint.setColor(this.inactiveLineColor);

        // The text color follows the initial active flag.
        this.setTextColor(this.active ? this.activeTextColor : this.inactiveTextColor);
    }

    public final void setActive(boolean inActive) {
        // Setting the same state again does nothing. Otherwise only the text color changes here,
        // and the underline follows on the next onDraw, which reads active.
        if (this.active != inActive) {
            this.active = inActive;
            this.setTextColor(inActive ? this.activeTextColor : this.inactiveTextColor);
        }
    }

    public final int getActiveColor() {
        return this.activeTextColor;
    }

    public final void setActiveColor(int value) {
        this.activeTextColor = value;
        // The stored color is always updated, but it is shown only while active; otherwise it
        // takes effect on the next setActive(true). setInactiveColor works the same way for the
        // inactive state.
        if (this.active) {
            this.setTextColor(value);
        }
    }

    public final int getInactiveColor() {
        return this.inactiveTextColor;
    }

    public final void setInactiveColor(int value) {
        this.inactiveTextColor = value;
        if (!this.active) {
            this.setTextColor(value);
        }
    }

    public final float getActiveLineSize() {
        return this.activeLineSize;
    }

    public final void setActiveLineSize(float value) {
        this.activeLineSize = value;
        // The Paint is updated even while inactive, so it is ready when the state flips. A redraw
        // is requested only when this line is the one being shown; the same rule holds for the
        // other three line setters.
        this.activePaint.setStrokeWidth(value);
        if (this.active) {
            this.invalidate();
        }
    }

    public final float getInactiveLineSize() {
        return this.inactiveLineSize;
    }

    public final void setInactiveLineSize(float value) {
        this.inactiveLineSize = value;
        this.inactivePaint.setStrokeWidth(value);
        if (!this.active) {
            this.invalidate();
        }
    }

    public final int getActiveLineColor() {
        return this.activeLineColor;
    }

    public final void setActiveLineColor(int value) {
        this.activeLineColor = value;
        this.activePaint.setColor(value);
        if (this.active) {
            this.invalidate();
        }
    }

    public final int getInactiveLineColor() {
        return this.inactiveLineColor;
    }

    public final void setInactiveLineColor(int value) {
        this.inactiveLineColor = value;
        this.inactivePaint.setColor(value);
        if (!this.active) {
            this.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super draws the text first, so the underline is painted over it.
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        float start = (float) this.getPaddingStart();
        float end = (float) this.getPaddingEnd();
        float bottom = (float) this.getPaddingBottom();
        float y;
        if (this.active) {
            // y centres the stroke just above the bottom padding. For example, height 48,
            // paddingBottom 4 and stroke 4 give y = 48 - 4 - 2 = 42, so the stroke covers 40 to
            // 44. The line runs from paddingStart to width minus paddingEnd.
            y = (float) (height - bottom - this.activePaint.getStrokeWidth() / (float) 2);
            canvas.drawLine(start, y, (float) width - end, y, this.activePaint);
        } else {
            y = (float) (height - bottom - this.inactivePaint.getStrokeWidth() / (float) 2);
            canvas.drawLine(start, y, (float) width - end, y, this.inactivePaint);
        }

    }
}
