/*
 * A fixed-width view that uses its drawable as the background and accepts touches inside an area
 * larger than itself, with the height taken from the size the parent offers. Each measure pass
 * also sets the drawable's bounds to that size. Pressed state is a plain public field read back by
 * isPressed.
 */
package app.ui.touch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

@SuppressLint("ViewConstructor")
public class TouchAreaView extends View {
    /**
     * Held as a long but cast to int wherever it is used, so only values in int range measure as
     * stored.
     */
    public long width;
    public long timestamp;
    public boolean pressed;
    public Drawable icon;
    public final int padding;

    public TouchAreaView(Context context, int width, Drawable icon) {
        super(context);
        this.width = width;
        this.icon = icon;
        // 15 dp in pixels at the current density, e.g. 45 at density 3.0.
        padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        setBackground(this.icon);
    }
    /**
     * Expands the parent-relative hit rect by padding on each side; with 45 px padding,
     * (100,0,150,80) accepts points in (55,-45,195,125).
     */
    public boolean isTouchInside(int x, int y) {
        Rect rect = new Rect();
        getHitRect(rect);
        rect.left -= padding;
        rect.right += padding;
        rect.top -= padding;
        rect.bottom += padding;
        return rect.contains(x, y);
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
        icon.setBounds(0, 0, (int) width, getMeasuredHeight());
    }
}
