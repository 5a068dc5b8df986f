// Test side of the Play Billing stand-in (stubs/java/com/android/billingclient/api): the only way
// a purchase gets into the account the stand-in's BillingClient answers from.
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingTestAccount {
    private BillingTestAccount() {}

    /** Adds a completed, not yet acknowledged subscription purchase of sku to the account. */
    public static Purchase addPurchase(Context context, String sku, String token) throws JSONException {
        Purchase purchase = new Purchase(new JSONObject().put("productId", sku).put("purchaseToken", token)
                .put("purchaseState", 0).put("acknowledged", false).put("type", "subs").toString(), "");
        synchronized (BillingClient.class) {
            BillingClient.account(context).add(purchase);
        }
        return purchase;
    }

    /** The account's purchase with this token as the store holds it now, or null. */
    public static Purchase find(Context context, String token) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : BillingClient.account(context)) {
                if (purchase.getPurchaseToken().equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }
}
