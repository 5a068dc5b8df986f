package app.util;

import android.view.View;

public final class ActionClickListener extends ThrottledClickListener {

    public final d0.q.a.l action;

    /**
     * duration is not stored; only timeToWait sets the throttle interval.
     */
    public ActionClickListener(d0.q.a.l action, long duration, long timeToWait) {
        super(timeToWait);

        this.action = action;
    }

    @Override
    public void onThrottledClick(View v) {
        d0.q.b.g.f(v, "v");
        action.g(v);
    }
}
