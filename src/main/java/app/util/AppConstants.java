package app.util;

import android.app.Activity;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.List;

/**
 * Ad unit ids, the subscription SKUs, and the billing and analytics calls the paywalls share.
 */
public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();
    public static final AppConstants instance = INSTANCE;

    /** Native ad on Home. */
    public static final String adUnitId = "ca-app-pub-3940256099942544/2247696110";
    /** Interstitial after a save (AdUtils). */
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    /** Rewarded ad that unlocks a feature for the day (DialogWatch). */
    public static final String rewardAdUnitId = "ca-app-pub-3940256099942544/5224354917";
    /** The crop and mp3 screens load their interstitial with this id. */
    public static final String SUBSCRIPTION_SKU = interstitialAdUnitId;

    /** The yearly subscription with its free trial; buying it sets Status_Subscription to Free_Trial. */
    public static final String YEARLY_SKU = "sub_yearly";
    /** The subscriptions SubMainActivity offers. */
    public static final List<String> iapSubsList = Collections.singletonList(YEARLY_SKU);
    /** The subscriptions Sub3Activity offers. */
    public static final List<String> skuIds = iapSubsList;

    private AppConstants() {}

    /** A purchase counts only when it is for one of the app's subscriptions and carries its token. */
    public static boolean isValidPurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();
        return iapSubsList.contains(purchase.getSku()) && token != null && !token.isEmpty();
    }

    /**
     * Hands the subscriptions the account already owns to the paywall's onPurchasesUpdated, the
     * same way a finished purchase arrives.
     */
    public static void checkSubscription(Activity activity, BillingClient billingClient) {
        billingClient.queryPurchasesAsync("subs", (billingResult, purchases) ->
                ((PurchasesUpdatedListener) activity).onPurchasesUpdated(billingResult, purchases));
    }

    public static void checkPurchases(Activity activity, BillingClient billingClient) {
        checkSubscription(activity, billingClient);
    }

    public static void launchBillingFlow(BillingClient billingClient, Activity activity, SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public static void purchase(BillingClient billingClient, Activity activity, SkuDetails skuDetails) {
        launchBillingFlow(billingClient, activity, skuDetails);
    }

    public static void logEvent(FirebaseAnalytics firebaseAnalytics, String name) {
        firebaseAnalytics.logEvent(name, new Bundle());
    }
}
