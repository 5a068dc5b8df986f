/*
 * A Runnable that runs its action only while its target has not been destroyed. Targets that are
 * an AppCompatActivity or a Fragment are judged by their lifecycle state, and a plain Activity by
 * isDestroyed. Any other target, including null, runs the action unconditionally.
 */
package app.util;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RunIfAliveTask implements Runnable {
    public final Object target;
    public final Function0 action;

    public RunIfAliveTask(Object target, Function0 action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        // Only the DESTROYED state blocks the action. A target that is still INITIALIZED, or is
        // created, started or resumed, runs it.
        Lifecycle.State state = Lifecycle.State.DESTROYED;
        Object target = this.target;
        // AppCompatActivity must be tested before Activity because it is also an Activity. If it
        // were checked later, it would be judged by isDestroyed instead of by its lifecycle.
        if (target instanceof AppCompatActivity) {
            ComponentActivity activity = (AppCompatActivity) target;
            Intrinsics.checkNotNullParameter(activity, "$this$runIfNotDestroyed");
            Lifecycle activityLifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(activityLifecycle, "this.lifecycle");
            if (activityLifecycle.getCurrentState() != state) {
                action.invoke();
            }
        } else if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            Intrinsics.checkNotNullParameter(fragment, "$this$runIfNotDestroyed");
            Lifecycle fragmentLifecycle = fragment.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(fragmentLifecycle, "this.lifecycle");
            if (fragmentLifecycle.getCurrentState() != state) {
                action.invoke();
            }
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            Intrinsics.checkNotNullParameter(activity, "$this$runIfNotDestroyed");
            if (!activity.isDestroyed()) {
                action.invoke();
            }
        } else {
            action.invoke();
        }
    }
}
