/*
 * Adapter whose only active method, j0, forwards to pk0's controller. h0 returns null, and i0
 * ignores touch events.
 */
package f.j.b.c.e.a;

import android.view.MotionEvent;

import org.json.JSONObject;

public final class sk0 implements i2 {
    public final pk0 a;

    public sk0(pk0 view) {
        this.a = view;
    }

    @Override
    public final JSONObject h0() {
        return null;
    }

    @Override
    public final void i0(MotionEvent motionEvent) {
    }

    @Override
    public final void j0() {
        // When pk0.h is null, nothing happens; otherwise j is called with _videoMediaView while
        // the controller's lock is held.
        zf0 controller = this.a.h;
        if (controller != null) {
            synchronized (controller) {
                controller.j.j("_videoMediaView");
            }
        }
    }
}
