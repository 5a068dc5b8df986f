package com.telmevel.androidvideoeditor.third_party.videorangeslider;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video range slider under the package name the slow-motion editor's layout and binding use:
 * third_party_videorangeslider.RangeSlider.
 */
public class RangeSlider extends com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider {

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
