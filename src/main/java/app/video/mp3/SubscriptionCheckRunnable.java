/*
 * Chooses an ad or a rate prompt for the video-to-MP3 fragment reached through holder.owner.
 * Outside a rate country, it may load an interstitial ad. Inside one, it hands the host activity
 * to AdUtils.maybeShowRatePrompt.
 */
package app.video.mp3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

import app.util.AdUtils;
import app.util.AppConstants;
import app.util.InterstitialAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCheckRunnable implements Runnable {

        public final ActionHolder holder;


    public SubscriptionCheckRunnable(ActionHolder actionHolder) {
        this.holder = actionHolder;
    }

    @Override
    public final void run() {
        VideoMp3Fragment fragment = holder.owner.fragment;
        if (!fragment.isRateCountry) {
            Context hostActivity = fragment.hostActivity();
            Intrinsics.checkNotNullParameter(hostActivity, "context");
            // Reads Status_Subscription from the host context through i0 and loads the ad only
            // when either b comparison, against "Not_Subscription" or the other literal, passes.
            if (d0.q.b.g.b(y.a.a.a.a.i0("Status_Subscription", hostActivity), "Not_Subscription") || d0.q.b.g.b(y.a.a.a.a.i0("Status_Subscription", hostActivity), "")) {
                InterstitialAd billingClient = new InterstitialAd(hostActivity);
                AppConstants appConstants = AppConstants.INSTANCE;
                billingClient.setAdUnitId(AppConstants.SUBSCRIPTION_SKU);
                billingClient.setAdListener(new InterstitialAdListener(billingClient));
                // The ad gets an InterstitialAdListener holding this same ad object and loads with
                // a default AdRequest.
                billingClient.loadAd(new AdRequest.Builder().build());
            }
        } else {
            AdUtils.maybeShowRatePrompt(fragment.hostActivity());
        }
    }

}
