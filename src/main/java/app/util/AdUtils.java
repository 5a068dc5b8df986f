/*
 * Decides whether to show a rate prompt or an interstitial ad. maybeShowRatePrompt counts its
 * calls in the VideoEditor preferences and then shows RateDialog, does nothing, or falls through
 * to showInterstitialAd. showInterstitialAd loads a fresh ad, which InterstitialAdListener shows
 * once it has loaded.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.dialog.RateDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AdUtils {
    public static final void showInterstitialAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (d0.q.b.g.b(y.a.a.a.a.i0("Status_Subscription", context), "Not_Subscription")
                || d0.q.b.g.b(y.a.a.a.a.i0("Status_Subscription", context), "")) {
            // A new ad object is built on every call, and the showing happens later, in
            // InterstitialAdListener.onAdLoaded.
            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AppConstants.interstitialAdUnitId);
            interstitialAd.setAdListener(new InterstitialAdListener(interstitialAd));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static final void maybeShowRatePrompt(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int count = context.getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).getInt("count_show_rate", 0) + 1;
        NavUtils.saveInt("count_show_rate", count, context);
        // For counts 1 to 20, odd counts return and even counts show the dialog unless is_rate is
        // true, in which case they fall through to the ad. From 21 on, every call goes to the ad:
        // for example 4 shows the dialog, 5 does nothing and 21 shows the ad.
        if (count < 21) {
            if (count % 2 != 0) {
                return;
            }
            if (!context.getSharedPreferences("VideoEditor", Context.MODE_PRIVATE).getBoolean("is_rate", false)) {
                new RateDialog(context).show();
                return;
            }
        }
        showInterstitialAd(context);
    }
}
