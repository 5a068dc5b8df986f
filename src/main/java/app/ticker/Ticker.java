/*
 * Handler that re-posts message 0 every 100 ms while running is true, and reports the elapsed
 * milliseconds since startTime.
 */
package app.ticker;

import android.os.Handler;
import android.os.Message;

public class Ticker extends Handler {
    public boolean running = false;
    public long startTime;
    public TickListener listener;

    public interface TickListener {
        void onTick(long millis);
    }

    public void handleMessage(Message message) {
        this.removeMessages(0);
        if (this.running) {
            // The next tick is queued before the callback runs. If the listener clears running,
            // one queued message remains and then does nothing.
            this.sendMessageDelayed(this.obtainMessage(0), 100);
            this.listener.onTick(System.currentTimeMillis() - startTime);
        }
    }
}
