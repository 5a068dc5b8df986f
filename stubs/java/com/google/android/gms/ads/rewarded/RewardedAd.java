// Stand-in for Google Mobile Ads' RewardedAd (see ../AdRequest): loads at once, shows a plain
// placeholder, and grants the reward when the user closes it.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.Placeholder;

public final class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            loadCallback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError(3, "The ad is not ready."));
            return;
        }
        // an ad shows once; the next show needs a new load
        loaded = false;
        Placeholder.show(activity, dialog -> {
            callback.onUserEarnedReward(REWARD);
            callback.onRewardedAdClosed();
        });
        callback.onRewardedAdOpened();
    }
}
