/*
 * Posted task that checks whether the fragment is still attached and, if so, passes its activity
 * to the rating-prompt helper. Once the fragment is detached, it does nothing.
 */
package app.editor.playback;

import androidx.fragment.app.FragmentActivity;

import app.util.AdUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {

    public final ActivityHolder host;

    @Override
    public final void run() {
        if (this.host.fragment.isAttached) {
            FragmentActivity activity = this.host.fragment.getActivity();
            // checkNotNull throws if the activity is null, so this path relies on isAttached
            // meaning an activity is present.
            Intrinsics.checkNotNull(activity);
            AdUtils.maybeShowRatePrompt(activity);
        }
    }

    public RefreshRunnable(ActivityHolder activityHolder) {
        this.host = activityHolder;
    }
}
