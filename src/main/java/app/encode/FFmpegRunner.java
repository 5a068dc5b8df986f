/*
 * Starts an f.e.a.b, built from the command and callback, on AsyncTask.THREAD_POOL_EXECUTOR.
 */
package app.encode;

import android.os.AsyncTask;

public class FFmpegRunner {

    public static void execute(f.e.a.c callback, String command) {
        new f.e.a.b(command, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
