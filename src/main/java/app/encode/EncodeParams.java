/*
 * Mutable holder for one encode's state, read by EncodeProgressHandler. It supplies the context
 * for media-scanner broadcasts, the callback it notifies, and a temp file it deletes on success.
 */
package app.encode;

import android.content.Context;

import app.callback.EncodeCallback;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EncodeParams {
    public File tempFile;
    public String title;
    public String subtitle;
    public EncodeCallback callback;
    public final Context context;

    public EncodeParams(Context context2, DefaultConstructorMarker marker) {
        this.context = context2;
        this.title = "";
        this.subtitle = "";
    }

}
