/*
 * Callback that relays encoder events to the owning EncodeJob's listener and, on error, removes
 * the partially written output file first. Each relay checks that job.listener is non-null, so a
 * job without a listener drops events silently.
 */
package video.encode;

import app.io.Callback;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class CleanupListener implements Callback {
    public final EncodeJob job;
    public final File file;

    public CleanupListener(EncodeJob job, File file) {
        super();
        this.job = job;
        this.file = file;
    }

    public void onStart() {
        Callback listener = this.job.listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    public void onError(Exception exc) {
        if (this.file.exists()) {
            // Deletes only when the file exists, so an error before any output was written leaves
            // nothing to clean up.
            this.file.delete();
        }
        Callback listener = this.job.listener;
        if (listener != null) {
            // The job's listener receives a new IOException with an empty message, not the
            // exception passed in.
            listener.onError(new IOException(""));
        }
    }

    public void onComplete() {
        Callback listener = this.job.listener;
        if (listener != null) {
            // Completion is reported downstream as a ready file, so the job's listener sees
            // onFileReady rather than onComplete.
            listener.onFileReady(this.file);
        }
    }

    public void onPrepare() {
        Callback listener = this.job.listener;
        if (listener != null) {
            listener.onPrepare();
        }
    }

    public void onFileReady(File file) {
        Intrinsics.checkNotNullParameter(file, "output");
    }
}
