/*
 * Runnable that holds a ReverseFinishCallback. When run, it reaches the fragment through the
 * callback's holder and, only if isRateCountry is set, calls AdUtils.maybeShowRatePrompt with the
 * host activity.
 */
package app.reverse;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

import app.util.AdUtils;

public final class DeferredUpdate implements Runnable {
    public final ReverseFinishCallback parent;

    public DeferredUpdate(ReverseFinishCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void run() {
        VideoReverseFragment fragment = parent.holder.fragment;
        if (fragment.isRateCountry) {
            AdUtils.maybeShowRatePrompt(fragment.hostActivity());
        }
    }
}
