package com.telmevel.androidvideoeditor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button of the toolbars and tool bars: always clickable, with a ripple shown on touch
 * (the theme's borderless item background).
 */
public class ImageClickAnimView extends AppCompatImageView {
    public ImageClickAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, ripple, true)) {
            setBackgroundResource(ripple.resourceId);
        }
    }
}
