package f.e.a;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg's AsyncFFmpegExecuteTask (obfuscated name): runs ffmpeg on the
 * command in the background and hands its return code to the callback on the main thread.
 */
public class b extends AsyncTask<Void, Integer, Integer> {
    private static final AtomicLong executionIds = new AtomicLong(3000);

    private final String[] arguments;
    private final c callback;
    private final long executionId;

    public b(String command, c callback) {
        this.arguments = d.parseArguments(command);
        this.callback = callback;
        this.executionId = executionIds.incrementAndGet();
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        return Config.nativeFFmpegExecute(executionId, arguments);
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.a(executionId, returnCode);
        }
    }
}
