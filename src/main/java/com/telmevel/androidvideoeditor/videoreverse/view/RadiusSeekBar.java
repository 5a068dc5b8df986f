/*
 * Seek bar that forwards its progress to one RadiusSeekBarListener through an internal
 * OnSeekBarChangeListener set in the constructor; user drags and programmatic setProgress calls
 * are treated alike, since fromUser is ignored.
 */
package com.telmevel.androidvideoeditor.videoreverse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Volume bar of the reverse screen, 0 to 100. Every progress change, from the user or from code,
 * goes to the RadiusSeekBarListener.
 */
public class RadiusSeekBar extends AppCompatSeekBar {
    private RadiusSeekBarListener radiusSeekBarListener;

    public RadiusSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum stays at the default 0, so progress runs 0..100.
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made before a listener is set, or after it is cleared with null, are
                // dropped.
                if (radiusSeekBarListener != null) {
                    radiusSeekBarListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Replaces any previous listener; only one receives the changes.
     */
    public void setRadiusSeekBarListener(RadiusSeekBarListener listener) {
        radiusSeekBarListener = listener;
    }

    public interface RadiusSeekBarListener {
        void onProgressChanged(int progress);
    }
}
