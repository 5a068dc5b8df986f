package com.telmevel.androidvideoeditor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button: always clickable, with a ripple shown on touch (the theme's item background). */
public class TextViewClickAnimView extends AppCompatTextView {
    public TextViewClickAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
            setBackgroundResource(ripple.resourceId);
        }
    }
}
