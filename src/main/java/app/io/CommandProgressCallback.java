/*
 * Turns a numeric result into Callback events: zero reports the output file if the path is
 * non-empty, then onStart, then onComplete, and clears VideoEditor.running; any other value goes
 * to NavUtils.notifyError before onComplete.
 */
package app.io;

import kotlin.jvm.internal.Ref;

import f.e.a.c;

import java.io.File;

import app.util.NavUtils;

public class CommandProgressCallback implements c {
    public final String output;
    public final Callback callback;
    public final Ref.BooleanRef finished;

    @Override
    public final void a(long id, int rc) {
        if (rc == 0) {
            if (output.length() > 0) {
                callback.onFileReady(new File(output));
            }

            callback.onStart();
            // If the flag is already set, the success path ends here and skips both onComplete and
            // the reset of running.
            if (finished.element) {
                return;
            }
            finished.element = true;
        } else {
            NavUtils.notifyError(callback, null, 1, null);
        }

        callback.onComplete();
        VideoEditor.running = false;
    }

    public CommandProgressCallback(String output, Callback callback, Ref.BooleanRef finished) {
        this.output = output;
        this.callback = callback;
        this.finished = finished;

    }
}
