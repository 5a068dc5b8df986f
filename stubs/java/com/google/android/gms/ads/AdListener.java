// Stand-in for Google Mobile Ads' AdListener (see AdRequest in this folder).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}
}
