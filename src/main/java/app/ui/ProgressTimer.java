/*
 * Handler that, while running is true, reposts message 0 every 100 ms and reports elapsed
 * milliseconds since startTime to listener.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public class ProgressTimer extends Handler {
    public TickListener listener;
    public long startTime;
    public boolean running = false;

    @Override
    public void handleMessage(Message message) {
        // Removing pending messages first keeps at most one tick queued, even if messages arrive
        // early.
        removeMessages(0);
        if (running) {
            sendMessageDelayed(obtainMessage(0), 100);
            listener.onTick(System.currentTimeMillis() - startTime);
        }
    }

    public interface TickListener {

        void onTick(long elapsed);

    }
}
