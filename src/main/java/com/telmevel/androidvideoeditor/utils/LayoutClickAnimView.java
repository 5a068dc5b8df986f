package com.telmevel.androidvideoeditor.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The clickable ripple layout (videoslowmotion.helpers.LayoutClickAnimView) under the name the editor's binding imports. */
public class LayoutClickAnimView extends com.telmevel.androidvideoeditor.videoslowmotion.helpers.LayoutClickAnimView {
    public LayoutClickAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
