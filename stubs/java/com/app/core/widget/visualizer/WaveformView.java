// Stand-in: the same visualizer base view under the name CircleBarVisualizer extends (see
// app.base.mp3.visualizer.BaseVisualizer).
package com.app.core.widget.visualizer;

import android.content.Context;
import android.util.AttributeSet;

import app.base.mp3.visualizer.BaseVisualizer;

public class WaveformView extends BaseVisualizer {
    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
