/*
 * Runs a b built from the command and callback on AsyncTask.THREAD_POOL_EXECUTOR and returns
 * without waiting.
 */
package app.io;

import android.os.AsyncTask;

import f.e.a.b;
import f.e.a.c;

public class FfmpegTask {

    public static void execute(c callback, String cmd) {
        final b task = new b(cmd, callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
