package com.telmevel.androidvideoeditor.subs;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * AdLoadCallback is the rewarded ad load callback; it ignores both results
 *
 **/
public final class AdLoadCallback extends RewardedAdLoadCallback {

    /**
     * Load errors are dropped here. DialogWatch reports an unready ad with a toast when clicked.
     */
    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

    }

    @Override
    public void onRewardedAdLoaded() {


    }
}
