/*
 * A click listener base that drops clicks arriving within intervalMs of the previous click and
 * passes the rest to onThrottledClick.
 */
package app.util;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public final long intervalMs;
    public long lastClickTime;

    /**
     * @param intervalMs Interval in milliseconds
     */
    public ThrottledClickListener(long intervalMs) {
        this.intervalMs = intervalMs;
        // -1 marks that no click has happened yet, so the first click always passes.
        this.lastClickTime = -1;
    }

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long nowTime = System.currentTimeMillis();
        if (lastClickTime == -1 || nowTime >= lastClickTime + intervalMs) {
            onThrottledClick(v);
        }
        // The time is updated on dropped clicks too, so steady tapping keeps being dropped. With
        // 500 ms, clicks at 1000, 1300, 1700 and 2300 let only the first and the last through.
        lastClickTime = nowTime;
    }
}
