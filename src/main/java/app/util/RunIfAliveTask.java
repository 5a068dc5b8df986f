package app.util;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Runs action unless target is a destroyed Activity or Fragment; any other target always runs it.
 */
public final class RunIfAliveTask implements Runnable {
    public final Object target;
    public final d0.q.a.a action;

    public RunIfAliveTask(Object target, d0.q.a.a action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        z.q.h.b state = z.q.h.b.DESTROYED;
        Object target = this.target;
        // This branch must precede the plain Activity check, because a z.b.k.h is a
        // ComponentActivity and would otherwise match there.
        if (target instanceof z.b.k.h) {
            ComponentActivity activity = (z.b.k.h) target;
            d0.q.b.g.f(activity, "$this$runIfNotDestroyed");
            z.q.n activityLifecycle = activity.f_4;
            d0.q.b.g.e(activityLifecycle, "this.lifecycle");
            // Any lifecycle state other than DESTROYED lets the action run.
            if (activityLifecycle.b_3 != state) {
                action.a();
            }
        } else if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            d0.q.b.g.f(fragment, "$this$runIfNotDestroyed");
            z.q.n fragmentLifecycle = fragment.T;
            d0.q.b.g.e(fragmentLifecycle, "this.lifecycle");
            if (fragmentLifecycle.b_3 != state) {
                action.a();
            }
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            d0.q.b.g.f(activity, "$this$runIfNotDestroyed");
            // Plain activities without this lifecycle field fall back to isDestroyed().
            if (!activity.isDestroyed()) {
                action.a();
            }
        } else {
            action.a();
        }
    }
}
