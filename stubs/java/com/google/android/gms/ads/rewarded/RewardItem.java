// Stand-in for Google Mobile Ads' RewardItem (see ../AdRequest).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
