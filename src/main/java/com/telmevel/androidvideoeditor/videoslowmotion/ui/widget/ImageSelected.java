/*
 * An image view that is always clickable and always gets the ripple_click_img background.
 * LayoutClickAnimView, by contrast, lets index 0 of the same styleable turn both of these off.
 */
package com.telmevel.androidvideoeditor.videoslowmotion.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;

import app.base.core.Styleable;

public class ImageSelected extends AppCompatImageView {
    public ImageSelected(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.ImageSelected, 0, 0);

        arr.getInteger(0, 0);
        // The TypedArray must be recycled after reading, since it is returned to a shared pool.
        arr.recycle();

        setClickable(true);
        setBackgroundResource(R.drawable.ripple_click_img);
    }
}
