/*
 * Adapts video.trim.TrimTask to setter-style use. Callers create it, set the file, folder, name
 * and listener, fill the public startTime and duration, then call start, which hands those two
 * fields to the inherited cut.
 */
package video.task;

import android.content.Context;

import video.listener.ProcessListener;

import java.io.File;

/**
 * video.trim.TrimTask under the names the slow-motion music picker's device list uses.
 */
public class TrimTask extends video.trim.TrimTask {
    /**
     * These fields are separate from the parent's startMs and durationMs. Only start reads them,
     * so calling execute on this object ignores them.
     */
    public int startTime;
    public int duration;

    public TrimTask(Context context, boolean saveToGallery) {
        super(context, saveToGallery);
    }

    public static TrimTask create(Context context, boolean saveToGallery) {
        return new TrimTask(context, saveToGallery);
    }

    public void setInputFile(File file) {
        inputFile = file;
    }

    public void setOutputDir(String dir) {
        outputDir = dir;
    }

    public void setOutputName(String name) {
        outputName = name;
    }

    public void setListener(ProcessListener listener) {
        this.listener = listener;
    }

    public void start() {
        cut(startTime, duration);
    }
}
