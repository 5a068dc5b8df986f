/*
 * Runs on the UI thread after navigation to the preview screen. When the fragment's isRateCountry
 * is false, two checks on "Status_Subscription" decide whether an interstitial ad is built and
 * loaded. When isRateCountry is true, the host activity goes to AdUtils.maybeShowRatePrompt
 * instead.
 */
package app.crop.ui;

import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import app.util.AdUtils;
import app.util.AppConstants;
import app.util.InterstitialAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import y.a.a.a.a;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPromptTask implements Runnable {
    public final NavigateToPreviewAction owner;

    @Override
    public final void run() {
        VideoCropFragment fragment = this.owner.outerHolder.parent.fragment;
        if (!fragment.isRateCountry) {
            AppCompatActivity activity = fragment.hostActivity();
            // Throws if hostActivity() returns null, before any ad work starts.
            Intrinsics.checkNotNullParameter(activity, "context");


            String trueValue = a.i0("Status_Subscription", activity);
            if (d0.q.b.g.b(trueValue, "Not_Subscription")|| d0.q.b.g.b(a.i0("Status_Subscription", activity), "")) {
                InterstitialAd billingClient = new InterstitialAd(activity);
                billingClient.setAdUnitId(AppConstants.SUBSCRIPTION_SKU);
                // The listener is built around this same ad object and attached before loadAd, so
                // it is in place for the load's callbacks.
                billingClient.setAdListener(new InterstitialAdListener(billingClient));
                // Loading is asynchronous, and the ad object is not stored here; only the listener
                // keeps a reference to it.
                billingClient.loadAd(new AdRequest.Builder().build());
            }
        } else {
            AdUtils.maybeShowRatePrompt(fragment.hostActivity());
        }
    }

    public SubscriptionPromptTask(NavigateToPreviewAction owner) {
        this.owner = owner;
    }
}
