package app.crop.ui;

import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import app.util.AdUtils;
import app.util.AppConstants;
import app.util.InterstitialAdListener;

import f.j.b.c.a.l;

import y.a.a.a.a;

import z.b.k.h;

/**
 * Runs on the UI thread after navigation to the preview screen.
 */
public final class SubscriptionPromptTask implements Runnable {
    public final NavigateToPreviewAction owner;

    @Override
    public final void run() {
        VideoCropFragment fragment = this.owner.outerHolder.parent.fragment;
        // When isRateCountry is false, the l flow starts only for a stored status of
        // "Not_Subscription" or empty. Any other status does nothing.
        if (!fragment.isRateCountry) {
            h activity = fragment.f1();
            d0.q.b.g.f(activity, "context");


            String trueValue = a.i0("Status_Subscription", activity);
            if (d0.q.b.g.b(trueValue, "Not_Subscription")|| d0.q.b.g.b(a.i0("Status_Subscription", activity), "")) {
                l billingClient = new l(activity);
                billingClient.c(AppConstants.SUBSCRIPTION_SKU);
                billingClient.b(new InterstitialAdListener(billingClient));
                billingClient.a((new f.j.b.c.a.e.a()).a());
            }
        } else {
            // When isRateCountry is true, only the rate prompt runs.
            AdUtils.maybeShowRatePrompt(fragment.f1());
        }
    }

    public SubscriptionPromptTask(NavigateToPreviewAction owner) {
        this.owner = owner;
    }
}
