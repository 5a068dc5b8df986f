/*
 * Holds the settings for one audio cut and runs it. cut copies the input file, range, folder and
 * name into a new AudioCutter and wires a callback that forwards errors and saved results to the
 * listener. It then signals onStart and starts the cutter. execute passes startMs and durationMs,
 * while subclasses can pass their own values to cut.
 */
package video.trim;

import android.content.Context;

import app.callback.EncodeCallback;
import app.encode.AudioCutter;
import video.listener.ProcessListener;

import java.io.File;

/**
 * Cuts startMs..startMs+durationMs of inputFile into outputDir/outputName and reports to listener.
 * The cut itself is AudioCutter's.
 */
public class TrimTask {
    public final Context context;
    public final boolean saveToGallery;
    public File inputFile;
    public int startMs;
    public int durationMs;
    public String outputDir = "";
    public String outputName = "";
    public ProcessListener listener;

    public TrimTask(Context context, boolean saveToGallery) {
        this.context = context;
        this.saveToGallery = saveToGallery;
    }

    public void execute() {
        cut(startMs, durationMs);
    }

    /**
     * A fresh AudioCutter is built on every call, so the task's fields are read at call time and
     * setting them later does not reach a cut already started.
     */
    protected final void cut(int start, int duration) {
        AudioCutter cutter = new AudioCutter(context, saveToGallery);
        cutter.inputFile = inputFile;
        cutter.startTime = start;
        cutter.duration = duration;
        cutter.folder = outputDir;
        cutter.fileName = outputName;
        // onFinish reports nothing; success reaches the listener only through onSaved. The
        // listener field is read when each callback fires and checked for null each time.
        cutter.callback = new EncodeCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Exception error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onSaved(File file, String type) {
                if (listener != null) {
                    listener.onSuccess(file, type);
                }
            }
        };
        // onStart is sent before cutter.cut(), so the listener sees it ahead of any result the
        // cutter reports.
        if (listener != null) {
            listener.onStart();
        }
        cutter.cut();
    }
}
