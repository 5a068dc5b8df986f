package app.base.mp3.visualizer;

import android.content.Context;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws the waveform of a playing audio session: setPlayer attaches a Visualizer to the
 * session, and each captured waveform is kept in waveform and drawn by the subclass in onDraw.
 */
public abstract class BaseVisualizer extends View {
    public byte[] waveform;
    public final Paint linePaint = new Paint();
    public int color = 0xFF000000;
    public Visualizer visualizer;

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(color);
    }

    public void setColor(int color) {
        this.color = color;
        linePaint.setColor(color);
    }

    public void setPlayer(int audioSessionId) {
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                waveform = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }
}
