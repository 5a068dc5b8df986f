package com.app.core.widget.visualizer;

import android.content.Context;
import android.util.AttributeSet;

import app.base.mp3.visualizer.BaseVisualizer;

/** The waveform view (app.base.mp3.visualizer.BaseVisualizer) under the name its drawings extend. */
public abstract class WaveformView extends BaseVisualizer {
    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
