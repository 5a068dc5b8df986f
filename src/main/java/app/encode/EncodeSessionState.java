/*
 * Mutable state for one two-file encode, read by VideoEncodeListener for its context and its
 * ReverseEncodeCallback. Strings start empty and both times start at "00:00:00", so a new session
 * has no null fields except listener and outputFile.
 */
package app.encode;

import android.content.Context;

import app.callback.ReverseEncodeCallback;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EncodeSessionState {
    public String title;
    public String startTime;
    public String endTime;
    public ReverseEncodeCallback listener;
    public final Context context;
    public String inputPath;
    public String outputName;
    public File outputFile;

    public EncodeSessionState(Context context2, DefaultConstructorMarker marker) {
        this.context = context2;
        this.title = "";
        this.outputName = "";
        this.inputPath = "";
        this.startTime = "00:00:00";
        this.endTime = "00:00:00";
    }
}
