/*
 * Mutable job state for an encode: the downstream listener, file name parts, target file and a
 * start and end time.
 */
package video.encode;

import android.content.Context;

import app.io.Callback;

import java.io.File;

public final class EncodeJob {
    public Callback listener;
    public String prefix = "";
    public File file;
    public String suffix = "";
    public long startTimeMs;
    public long endTimeMs;

    /**
     * Both arguments are unused; fields keep their initial values of empty strings, null and zero.
     */
    public EncodeJob(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
