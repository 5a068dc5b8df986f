// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing): no store runs
// under Robolectric. It connects, lists the SKUs the app asks for, holds no purchase of its own and
// ends every purchase flow unpaid. Only a test's own call (BillingTestAccount in stubs/test) adds a
// purchase to the account; acknowledging works on such a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class BillingClient {
    /** The purchases of each application's account; filled only by tests. */
    static final Map<Context, List<Purchase>> ACCOUNTS = new WeakHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    static synchronized List<Purchase> account(Context context) {
        List<Purchase> purchases = ACCOUNTS.get(context.getApplicationContext());
        if (purchases == null) {
            purchases = new ArrayList<>();
            ACCOUNTS.put(context.getApplicationContext(), purchases);
        }
        return purchases;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This stub always reports OK through the main looper. Play Billing instead binds to the
        // Play Store service and can report an error.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Lists every SKU asked for, at a placeholder price, once connected. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if (ready) {
            try {
                for (String sku : params.getSkusList()) {
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                            .put("price", "$0.99").put("title", sku).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        main.post(() -> responseListener.onSkuDetailsResponse(result(code), details));
    }

    /** The flow opens no store and ends unpaid: the listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code = ready ? BillingResponseCode.USER_CANCELED : BillingResponseCode.SERVICE_DISCONNECTED;
        main.post(() -> listener.onPurchasesUpdated(result(code), null));
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    /**
     * This stub answers OK with the test account's purchases even when not connected. Play Billing
     * answers SERVICE_DISCONNECTED with an empty list when the client is not ready.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : account(context)) {
                if (skuType.equals(purchase.type())) {
                    owned.add(purchase);
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            List<Purchase> purchases = account(context);
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchases.set(i, purchases.get(i).acknowledged());
                    code = BillingResponseCode.OK;
                }
            }
        }
        int responseCode = code;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(responseCode)));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * This stub records nothing, and build() never checks it. Play Billing's builder throws
         * IllegalArgumentException when this was not called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }
}
