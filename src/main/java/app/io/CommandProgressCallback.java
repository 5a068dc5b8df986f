package app.io;

import d0.q.b.i;

import f.e.a.c;

import java.io.File;

public final class CommandProgressCallback implements c {
    public final String output;
    public final Callback callback;
    public final i finished;

    @Override
    public final void a(long id, int rc) {
        if (rc == 0) {
            if (output.length() > 0) {
                callback.onFileReady(new File(output));
            }

            callback.onStart();
            if (finished.e) {
                return;
            }
            finished.e = true;
        } else {
            y.a.a.a.a.N0(callback, null, 1, null);
        }

        callback.onComplete();
        VideoEditor.running = false;
    }

    public CommandProgressCallback(String output, Callback callback, i finished) {
        this.output = output;
        this.callback = callback;
        this.finished = finished;

    }
}
