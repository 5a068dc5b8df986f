// Stand-in for the audio visualizer base view the app draws its waveform with (an outside widget
// that no registry serves; also named com.app.core.widget.visualizer.WaveformView). It attaches
// android.media.audiofx.Visualizer to a player's audio session and keeps the latest waveform bytes
// for a subclass's onDraw.
package app.base.mp3.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BaseVisualizer extends View {
    public byte[] waveform;
    public Paint linePaint = new Paint();
    public int color = Color.BLUE;
    public Visualizer visualizer;

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(color);
    }

    public void setColor(int color) {
        this.color = color;
        linePaint.setColor(color);
    }

    /** Starts capturing the waveform of the given audio session, at the largest capture size. */
    public void setPlayer(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
