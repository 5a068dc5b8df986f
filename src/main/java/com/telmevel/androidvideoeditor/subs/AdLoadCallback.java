package com.telmevel.androidvideoeditor.subs;

import d0.q.b.g;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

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
        g.f(adError, "adError");

    }

    @Override
    public void onRewardedAdLoaded() {


    }
}
