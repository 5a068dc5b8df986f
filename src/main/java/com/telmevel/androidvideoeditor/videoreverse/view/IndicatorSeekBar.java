/*
 * A horizontal seek bar View with five evenly spaced positions. It draws a rounded track, a tick
 * drawable and a label at each position, and a draggable thumb drawable. onMeasure must run before
 * onDraw or touch handling: it works out the track geometry, the label strings and widths, the
 * tick x positions and the thumb rect from the view size and padding, then places the thumb from
 * progress. During a drag the thumb moves freely and progress follows it within 0..maxProgress. On
 * release the thumb snaps to a tick, or steps one tick after a long swipe, through
 * setProgressByIndex, which sets currentIndex, highlights that label and notifies the
 * IndexListener.
 */
package com.telmevel.androidvideoeditor.videoreverse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telmevel.androidvideoeditor.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;


/**
 * All state is held in public mutable fields. The layout fields hold pixel values that onMeasure
 * writes and that onDraw and the touch code read.
 */
public final class IndicatorSeekBar extends View {

    /**
     * Anchor x for each label, one per tick; onMeasure sets each to the same value as the matching
     * tickPositions entry.
     */
    public float[] textX;

    public IndexListener indexListener;

    public int measuredWidth;
    public int measuredHeight;

    public int paddingLeft;
    public int tickCount = 4;
    /**
     * Width between the left and right padding, set in onMeasure; each progress-to-x mapping
     * scales by this.
     */
    public float trackWidth;
    /**
     * Distance between neighbouring ticks: trackWidth divided by tickCountTotal minus one, so 400
     * px over five ticks gives 100 px.
     */
    public float stepWidth;

    /**
     * Thumb bounds in view pixels. onMeasure replaces this object each time, and its left edge is
     * what dragThumbBy turns back into progress.
     */
    public RectF thumbRect;
    /**
     * Drawn track bar: the inner width of trackBounds and trackHeight tall, pushed down from the
     * vertical centre by verticalPadding.
     */
    public RectF trackRectF;
    public Rect trackBounds;
    public Rect textBounds;

    public boolean isPressed;

    /**
     * Kept within 0..maxProgress by setProgress, dragThumbBy and setProgressByIndex; starts at 50
     * of 100, the middle tick.
     */
    public float progress;
    public int maxProgress;

    /**
     * Index of the highlighted tick; stays -1 until the first setProgressByIndex call, which
     * clamps it to 0..tickCountTotal-1.
     */
    public int currentIndex = -1;

    /**
     * Label strings, created and filled in onMeasure; onDraw throws while this is still null.
     */
    public String[] tickTexts;

    public Paint tickTextPaint = new Paint();

    public Drawable thumbDrawable;
    public Drawable tickDrawable;

    /**
     * x of each tick centre: paddingLeft plus stepWidth times the index, so the last one lands on
     * the track's right end.
     */
    public float[] tickPositions;

    public int tickCountTotal;

    public Paint trackPaint = new Paint();

    public float[] textWidths;

    /**
     * Labels sit 10 dp above the vertical centre, while the track sits below it.
     */
    public float textBaselineY;

    public float verticalPadding;

    public float trackHeight;

    public float halfThumbWidth;

    public int thumbRectWidth;

    public int tickHeight;

    public int tickWidth;

    public int tickWidthPx;

    public int thumbHeight;

    public int thumbWidth;

    public int textSize;

    /**
     * Only x is used, as the last pointer x, so each ACTION_MOVE yields the delta since the
     * previous event.
     */
    public final PointF touchPoint;

    public boolean isDragging;

    /**
     * Pointer x at ACTION_DOWN, compared with lastTouchX on release to choose between a tick step
     * and a snap.
     */
    public float touchDownX;

    public final int touchSlop;

    /**
     * Swipe length in raw pixels, not scaled by density, beyond which a release steps one tick
     * instead of snapping.
     */
    public final int dragThreshold;

    public CharSequence[] tickLabels;

    public float lastTouchX;

    /**
     * Extra hit width of 5 dp added to each side of the thumb when deciding whether a press lands
     * on it.
     */
    public int touchMargin;

    /**
     * No values are read from attributeSet. Every size is a fixed dp or sp value converted with
     * the display metrics; unit 1 in applyDimension is dip, and the result is truncated to whole
     * pixels.
     */
    public IndicatorSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        this.thumbRect = new RectF();
        this.trackRectF = new RectF();

        this.trackBounds = new Rect();
        this.textBounds = new Rect();

        this.maxProgress = 100;
        this.progress = 50.0f;

        Resources resources1 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources1, "context.resources");
        this.touchMargin = (int) TypedValue.applyDimension(1, 5, resources1.getDisplayMetrics());

        //text paint
        Context context1 = context;
        Intrinsics.checkNotNullParameter(context1, "context");
        Resources resources = context1.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // 14 sp is rounded to the nearest pixel: at a scaledDensity of 2.625 this is 36.75 + 0.5,
        // which truncates to 37.
        this.textSize = (int) ((resources.getDisplayMetrics().scaledDensity * 14.0f) + 0.5f);

        this.tickTextPaint.setAntiAlias(true);
        this.tickTextPaint.setTextAlign(Paint.Align.CENTER);
        this.tickTextPaint.setTextSize((float) this.textSize);
        this.tickTextPaint.setColor(-1);

        tickLabels = new CharSequence[]{"-2x","-1x","0","1x","2x"};

        //thumb & tick
        this.thumbDrawable = getResources().getDrawable(R.drawable.isb_thumb_1, null);
        this.tickDrawable = getResources().getDrawable(R.drawable.isb_thumb_2, null);
        this.tickCountTotal = 5;

        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setColor(Color.parseColor("#F1420B"));

        Resources resources2 = context1.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
        this.thumbWidth = (int) TypedValue.applyDimension(1, 18, resources2.getDisplayMetrics());
        // The thumb height follows the drawable's aspect ratio at the 18 dp width, so both
        // drawables must have a positive intrinsic width.
        this.thumbHeight = getScaledHeight(this.thumbDrawable, this.thumbWidth);

        Resources resources3 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "context.resources");
        this.tickWidth = (int) TypedValue.applyDimension(1, 12, resources3.getDisplayMetrics());
        this.tickHeight = getScaledHeight(this.tickDrawable, this.tickWidth);

        this.tickWidthPx = this.tickWidth;
        this.thumbRectWidth = this.thumbWidth;

        this.halfThumbWidth = this.thumbRectWidth / 2.0f;

        Resources resources4 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources4, "context.resources");
        this.trackHeight = (int) TypedValue.applyDimension(1, 3, resources4.getDisplayMetrics());

        Resources resources5 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources5, "context.resources");
        this.verticalPadding = (int) TypedValue.applyDimension(1, 10, resources5.getDisplayMetrics());

        // These arrays are sized from tickCountTotal, so it must be assigned first; onMeasure and
        // onDraw loop over their lengths.
        this.tickPositions = new float[this.tickCountTotal];
        this.textX = new float[this.tickCountTotal];
        this.textWidths = new float[this.tickCountTotal];

        this.touchPoint = new PointF(0.0f, 0.0f);

        ViewConfiguration vc = ViewConfiguration.get(context);
        Intrinsics.checkNotNullExpressionValue(vc, "ViewConfiguration.get(context)");
        this.touchSlop = vc.getScaledTouchSlop();

        this.dragThreshold = 150;
    }

    /**
     * progress is in progress units, not a tick index: 0 puts the thumb's left edge at
     * paddingLeft, while any other value centres the thumb on its x from indexToX. With
     * maxProgress 100, trackWidth 400, paddingLeft 20 and a 54 px thumb, 50 gives a left edge of
     * 0.5 × 400 + 20 − 27 = 193.
     */
    public final void updateThumbPosition(float progress2) {
        float left;
        RectF rectF2 = this.thumbRect;
        if (progress2 == 0.0f) {
            left = (((float) ((int) progress2 + 0)) / ((float) (this.maxProgress + 0))) * this.trackWidth + ((float) this.paddingLeft);
        } else {
            left = indexToX((int) progress2);
        }
        rectF2.left = left;
        RectF rectF3 = this.thumbRect;
        rectF3.right = rectF3.left + ((float) this.thumbRectWidth);
    }

    /**
     * Moves the thumb by a pixel offset with clamping, then works progress back out from the left
     * edge, truncated to a whole number. A left edge 100 px into a 400 px track gives 25. Neither
     * currentIndex nor the listener changes here; that waits for the release.
     */
    public final void dragThumbBy(int offset) {
        setThumbPosition(this.thumbRect.left + ((float) offset));
        this.progress = (float) ((int) (((this.thumbRect.left - ((float) this.paddingLeft)) / this.trackWidth) * ((float) (this.maxProgress - 0)) + 0));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            //draw track
            RectF rectF = this.trackRectF;
            // The track is drawn first, so the ticks and the thumb are painted over it.
            canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, 10.0f, 10.0f, this.trackPaint);
            //draw text
            String[] strArr = this.tickTexts;
            if (strArr != null) {
                int length = strArr.length;
                for (int i = 0; i < length; i++) {
                    // The label at currentIndex is drawn in red and every other label in white; no
                    // label is red while currentIndex is -1.
                    if (i == this.currentIndex) {
                        this.tickTextPaint.setColor(Color.parseColor("#EA3838"));
                    } else {
                        this.tickTextPaint.setColor(-1);
                    }
                    String[] strArr2 = this.tickTexts;
                    // The paint is centre aligned, so shifting the first label right by half its
                    // measured width puts its left edge at the track start.
                    if (i == 0) {
                        String str = strArr2[i];
                        Intrinsics.checkNotNull(str);
                        float[] z = this.textX;
                        Intrinsics.checkNotNull(z);
                        float f = z[i];
                        float[] fArr = this.textWidths;
                        Intrinsics.checkNotNull(fArr);
                        canvas.drawText(str, f + (fArr[i] / 2.0f), this.textBaselineY, this.tickTextPaint);
                    } else if (strArr2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTickTextsArr");
                        throw null;
                    } else if (i == strArr2.length - 1) {
                        String str2 = strArr2[i];
                        Intrinsics.checkNotNull(str2);
                        float[] z2 = this.textX;
                        Intrinsics.checkNotNull(z2);
                        float f2 = z2[i];
                        float[] fArr2 = this.textWidths;
                        Intrinsics.checkNotNull(fArr2);
                        canvas.drawText(str2, f2 - (fArr2[i] / 2.0f), this.textBaselineY, this.tickTextPaint);
                    } else {
                        String str3 = strArr2[i];
                        Intrinsics.checkNotNull(str3);
                        float[] z3 = this.textX;
                        Intrinsics.checkNotNull(z3);
                        canvas.drawText(str3, z3[i], this.textBaselineY, this.tickTextPaint);
                    }
                }
                //draw tick
                float[] tickPositions2 = this.tickPositions;
                Intrinsics.checkNotNull(tickPositions2);
                int length2 = tickPositions2.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    // The first tick is centred on the track's left end, so half of it lies
                    // outside the track.
                    if (i2 == 0) {
                        Drawable drawable = this.tickDrawable;
                        if (drawable != null) {
                            int left = (int) (this.trackRectF.left - (((float) this.tickWidth) / 2.0f));
                            int centerY = (int) (this.trackRectF.centerY() - (((float) this.tickHeight) / 2.0f));
                            RectF rectF2 = this.trackRectF;
                            drawable.setBounds(left, centerY, (int) (rectF2.left + (((float) this.tickWidth) / 2.0f)), (int) (rectF2.centerY() + (((float) this.tickHeight) / 2.0f)));
                        }
                        Drawable drawable2 = this.tickDrawable;
                        if (drawable2 != null) {
                            drawable2.draw(canvas);
                        }
                    } else {
                        float[] xs = this.tickPositions;
                        Intrinsics.checkNotNull(xs);
                        // The last tick's right edge is set to the track's right end, so the tick
                        // lies fully inside the track.
                        if (i2 == xs.length - 1) {
                            Drawable drawable3 = this.tickDrawable;
                            if (drawable3 != null) {
                                int right = (int) (this.trackRectF.right - ((float) this.tickWidth));
                                int centerY2 = (int) (this.trackRectF.centerY() - (((float) this.tickHeight) / 2.0f));
                                RectF rectF3 = this.trackRectF;
                                drawable3.setBounds(right, centerY2, (int) rectF3.right, (int) (rectF3.centerY() + (((float) this.tickHeight) / 2.0f)));
                            }
                            Drawable drawable4 = this.tickDrawable;
                            if (drawable4 != null) {
                                drawable4.draw(canvas);
                            }
                        } else {
                            // Inner ticks are centred on their tickPositions entry and on the
                            // track's vertical centre.
                            Drawable drawable5 = this.tickDrawable;
                            if (drawable5 != null) {
                                float[] xs2 = this.tickPositions;
                                Intrinsics.checkNotNull(xs2);
                                int i3 = (int) (xs2[i2] - (((float) this.tickWidth) / 2.0f));
                                int centerY3 = (int) (this.trackRectF.centerY() - (((float) this.tickHeight) / 2.0f));
                                float[] xs5 = this.tickPositions;
                                Intrinsics.checkNotNull(xs5);
                                drawable5.setBounds(i3, centerY3, (int) (xs5[i2] + (((float) this.tickWidth) / 2.0f)), (int) (this.trackRectF.centerY() + (((float) this.tickHeight) / 2.0f)));
                            }
                            Drawable drawable6 = this.tickDrawable;
                            if (drawable6 != null) {
                                drawable6.draw(canvas);
                            }
                        }
                    }
                }
                //draw thumb
                Rect rect = new Rect();
                this.thumbRect.round(rect);
                Drawable drawable7 = this.thumbDrawable;
                if (drawable7 != null) {
                    drawable7.setBounds(rect);
                }
                Drawable drawable8 = this.thumbDrawable;
                if (drawable8 != null) {
                    drawable8.draw(canvas);
                    return;
                }
                return;
            }
            // Reached only when onDraw runs before onMeasure has created tickTexts.
            Intrinsics.throwUninitializedPropertyAccessException("mTickTextsArr");
            throw null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.measuredWidth = getMeasuredWidth();
        this.measuredHeight = getMeasuredHeight();
        this.paddingLeft = getPaddingLeft();
        getPaddingRight();

        // trackBounds covers the full measured height, so its centre is the view's vertical
        // centre, which both the label baseline and the track are offset from.
        this.trackBounds.set(this.paddingLeft, 0, this.measuredWidth - getPaddingRight(), this.measuredHeight);

        this.trackWidth = (float) this.trackBounds.width();

        this.stepWidth = this.trackWidth / ((float) ((this.tickCountTotal) - 1 > 0 ? (this.tickCountTotal) - 1 : 1));

        int textHeight = this.trackBounds.centerY();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        this.textBaselineY = (float) (textHeight - ((int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics())));

        this.tickTexts = new String[this.tickCountTotal];
        float[] xs = this.tickPositions;
        Intrinsics.checkNotNull(xs);
        int length = xs.length;
        for (int i = 0; i < length; i++) {
            String[] strArr = this.tickTexts;
            if (strArr != null) {
                // A tick beyond the number of tickLabels gets an empty label; with no labels at
                // all the bound is -1, so every label is empty.
                strArr[i] = i < (tickLabels != null ? tickLabels.length : -1) ? tickLabels[i].toString() : "";
                Paint paint = this.tickTextPaint;
                String[] strArr2 = this.tickTexts;
                if (strArr2 != null) {
                    // The measured text width is stored so onDraw can pull the first and last
                    // labels inside the track ends.
                    paint.getTextBounds(strArr2[i], 0, strArr2[i] != null ? strArr2[i].length() : 0, this.textBounds);
                    float[] fArr = this.textWidths;
                    Intrinsics.checkNotNull(fArr);
                    fArr[i] = (float) this.textBounds.width();
                    float[] xs2 = this.textX;
                    Intrinsics.checkNotNull(xs2);
                    xs2[i] = ((float) this.paddingLeft) + (this.stepWidth * ((float) i));
                    float[] xs5 = this.tickPositions;
                    Intrinsics.checkNotNull(xs5);
                    xs5[i] = ((float) this.paddingLeft) + (this.stepWidth * ((float) i));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTickTextsArr");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTickTextsArr");
                throw null;
            }
        }

        RectF rectF = this.trackRectF;

        // The track runs from the first tick to the last; the edge labels are drawn flush inside
        // its ends.
        rectF.left = this.trackBounds.left;
        RectF rectF2 = this.trackRectF;
        Rect rect = this.trackBounds;
        // The track is trackHeight tall and centred verticalPadding below the view's centre; with
        // 3 px and 30 px on a 200 px tall view it spans 128.5 to 131.5.
        rectF2.top = (rect.exactCenterY() - (this.trackHeight / 2.0f)) + this.verticalPadding;
        RectF rectF3 = this.trackRectF;
        rectF3.right = (float) rect.right;
        rectF3.bottom = rect.exactCenterY() + (this.trackHeight / 2.0f) + this.verticalPadding;
        float f3 = (float) this.paddingLeft;
        float centerY = this.trackRectF.centerY() - (((float) this.thumbHeight) / 2.0f);
        float f4 = ((float) this.paddingLeft) + ((float) this.thumbRectWidth);
        float centerY2 = this.trackRectF.centerY() + (((float) this.thumbHeight) / 2.0f);
        // The thumb is rebuilt at the track start, centred vertically on the track.
        // updateThumbPosition then moves it from progress, which relies on paddingLeft and
        // trackWidth being set above.
        this.thumbRect = new RectF(f3, centerY, f4, centerY2);
        updateThumbPosition(this.progress);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A null event gives null here and falls through to return false. getAction is not masked,
        // so actions that carry pointer index bits also return false.
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_DOWN) {
            this.touchDownX = motionEvent.getX();
            this.touchPoint.x = motionEvent.getX();
            this.isPressed = true;
            float left = this.thumbRect.left;
            float right = ((float) this.touchMargin) + this.thumbRect.right;
            PointF pointF = this.touchPoint;
            // A press outside the thumb, widened by touchMargin on each side, jumps the thumb so
            // its left edge moves to the touch x (clamped). A press on the thumb leaves it in
            // place. Returning true keeps the later events of this gesture coming to this view.
            if (!(pointF.x >= left - ((float) this.touchMargin) && pointF.x <= right)) {
                dragThumbBy((int) (pointF.x - this.thumbRect.left));
            }
            return true;
        } else if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_MOVE) {
            // The delta is truncated to whole pixels before use, so moves of less than one pixel
            // are dropped.
            int x = (int) (motionEvent.getX() - this.touchPoint.x);
            this.touchPoint.x = motionEvent.getX();
            if (this.isDragging) {
                if (this.isPressed) {
                    dragThumbBy(x);
                }
                return true;
            } else if (Math.abs(x) >= this.touchSlop) {
                this.isDragging = true;
                return true;
            } else {
                return false;
            }
        } else if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_CANCEL
                || (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_UP)) {
            this.lastTouchX = motionEvent.getX();
            this.isDragging = false;
            this.isPressed = false;

            // A long swipe steps one tick; otherwise the thumb snaps to a tick
            float abs = Math.abs(this.lastTouchX - this.touchDownX);
            int i = this.dragThreshold;
            float f = this.progress;
            if (abs > ((float) i)) {
                if (this.lastTouchX > this.touchDownX) {
                    stepProgress(f, true);
                    return false;
                }
                stepProgress(f, false);
                return false;
            }
            // Turns progress into a fractional tick index and moves away from currentIndex by the
            // ceiling of the gap. With currentIndex 2, progress 55 of 100 gives 2.2, so the index
            // becomes 3; 45 gives 1.8, so it becomes 1. From the initial -1, progress 50 gives 2.0
            // and the index becomes 2.
            float intValue = (f * ((float) (this.tickCountTotal - 1))) / ((float) this.maxProgress);
            int i2 = this.currentIndex;
            float f2 = (float) i2;
            if (intValue > f2) {
                setProgressByIndex(i2 + ((int) ((float) Math.ceil((double) (intValue - f2)))));
                return false;
            }
            setProgressByIndex(i2 - ((int) ((float) Math.ceil((double) (f2 - intValue)))));
            return false;
        } else {
            return false;
        }
    }

    /**
     * Any index is accepted. At or below 0 the index is 0 with progress 0; at or above the last
     * index it is the last tick with progress maxProgress. Inner ticks use integer division, so
     * maxProgress 100 over four steps gives 25 × i; a maxProgress not divisible by the step count
     * truncates.
     */
    public final void setProgressByIndex(int i) {
        int i2;
        float f;
        if (i <= 0) {
            this.progress = 0.0f;
            i2 = 0;
        } else {
            float[] xs = this.tickPositions;
            Intrinsics.checkNotNull(xs);
            if (i >= xs.length - 1) {
                this.progress = (float) this.maxProgress;
                i2 = this.tickCountTotal - 1;
            } else {
                f = (float) (this.maxProgress / (this.tickCountTotal - 1) * i);
                i2 = i;
                this.progress = f;
            }
        }
        this.currentIndex = i2;

        // The thumb is moved and a redraw is requested before the listener runs, so the listener
        // sees the new index and position.
        updateThumbPosition(this.progress);
        invalidate();
        if (i >= 0) {
            int i8 = this.tickCount;
        }
        IndexListener indexListener2 = this.indexListener;
        if (indexListener2 != null) {
            // The listener receives the clamped currentIndex, so a step past either end reports
            // the first or last tick.
            indexListener2.onIndexChanged(i2);
        }
    }

    /**
     * Keeps the thumb's left edge no lower than paddingLeft and no higher than paddingLeft plus
     * trackWidth.
     */
    private final void setThumbPosition(float f) {
        int i = this.paddingLeft;
        if (f < ((float) i)) {
            f = (float) i;
        } else {
            float f2 = ((float) i) + this.trackWidth;
            if (f > f2) {
                f = f2;
            }
        }
        RectF rectF = this.thumbRect;
        rectF.left = f;
        rectF.right = ((float) this.thumbRectWidth) + f;
    }

    /**
     * Despite the parameter name, i is a progress value. It maps to x on the track, minus half the
     * thumb width so the thumb is centred there. With the numbers above, 100 gives 400 + 20 − 27 =
     * 393.
     */
    public final float indexToX(int i) {
        return ((float) (i + 0)) / ((float) (this.maxProgress + 0)) * this.trackWidth
                + ((float) this.paddingLeft) - (((float) this.thumbWidth) / 2.0f);
    }

    /**
     * Returns the height that keeps the drawable's aspect ratio at the given width, so the
     * drawable needs a positive intrinsic width. A 40 × 60 drawable at width 54 gives 81 before
     * rounding.
     */
    public final int getScaledHeight(Drawable drawable, int width) {
        return MathKt.roundToInt((((((float) width) * 1.0f) * ((float) drawable.getIntrinsicHeight())) / ((float) drawable.getIntrinsicWidth())));
    }

    /**
     * The current tick is found by truncating the fractional index, then one step is taken. With
     * progress 70 of 100 the index is 2.8, truncated to 2, so stepping up gives 3 and stepping
     * down gives 1.
     */
    public final void stepProgress(float f, boolean z) {
        int i = (int) ((((float) (this.tickCountTotal - 1)) * f) / ((float) this.maxProgress));
        if (z) {
            setProgressByIndex(i + 1);
        } else {
            setProgressByIndex(i - 1);
        }
    }

    /**
     * Returns -1 until setProgressByIndex has run once.
     */
    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Only one listener is held; a new one replaces the old, and a null argument throws.
     */
    public final void setIndexListener(IndexListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.indexListener = listener;
    }

    /**
     * onIndexChanged receives an index that is always clamped to 0..tickCountTotal-1, called from
     * setProgressByIndex after the thumb has moved.
     */
    public interface IndexListener {
        void onIndexChanged(int t);
    }

    /**
     * Clamps to 0..maxProgress, so 150 becomes 100, then moves the thumb. It neither changes
     * currentIndex nor notifies the listener, so the highlighted label can differ from the thumb
     * position.
     */
    public final void setProgress(int progress2) {
        float f = (float) (progress2 < 0 ? 0 : progress2);
        this.progress = f;
        this.progress = f > ((float) this.maxProgress) ? (float) this.maxProgress : this.progress;
        updateThumbPosition(this.progress);
        invalidate();
    }
}
