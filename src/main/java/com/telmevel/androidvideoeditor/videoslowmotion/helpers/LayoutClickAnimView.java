/*
 * A LinearLayout that reads a boolean at index 0 of Styleable.ImageSelected, defaulting to true
 * when the attribute is absent. That value makes it clickable and gives it the ripple_click_img
 * background. When the value is false, it keeps whatever background its layout gave it.
 */
package com.telmevel.androidvideoeditor.videoslowmotion.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telmevel.androidvideoeditor.R;

import app.base.core.Styleable;

public class LayoutClickAnimView extends LinearLayout {
    public LayoutClickAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.ImageSelected, 0, 0);

        boolean clickable = a.getBoolean(0, true);
        a.recycle();

        setClickable(clickable);

        if (clickable)
            setBackgroundResource(R.drawable.ripple_click_img);
    }
}
