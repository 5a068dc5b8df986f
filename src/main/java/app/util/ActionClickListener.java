/*
 * A click listener that passes each click that gets through the throttle to the stored function,
 * with the clicked view. timeToWait becomes the throttle interval in milliseconds.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener extends ThrottledClickListener {

    public final Function1 action;

    public ActionClickListener(Function1 action, long duration, long timeToWait) {
        super(timeToWait);

        this.action = action;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        action.invoke(v);
    }
}
