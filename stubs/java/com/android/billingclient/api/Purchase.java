// Stand-in for Play Billing's Purchase (see BillingClient in this folder): the purchase JSON as the
// store sends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsed = new JSONObject(jsonPurchaseInfo);
    }

    /** PurchaseState.PURCHASED (1), or PENDING (2) for the store's state 4. */
    public int getPurchaseState() {
        return parsed.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String getPurchaseToken() {
        return parsed.optString("token", parsed.optString("purchaseToken"));
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged", true);
    }

    String type() {
        return parsed.optString("type", "subs");
    }

    /**
     * Not part of Play Billing's Purchase: returns a new Purchase whose JSON has acknowledged set
     * to true, leaving this one unchanged.
     */
    Purchase acknowledged() {
        try {
            return new Purchase(new JSONObject(originalJson).put("acknowledged", true).toString(), signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
