/*
 * Listener handed to the billing client's acknowledgePurchase by Sub3PurchaseProcessor; it rejects
 * a null BillingResult and otherwise does nothing with the outcome.
 */
package app.subs;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class Sub3AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    /**
     * One shared instance serves every call, since the class holds no state.
     */
    public static final Sub3AcknowledgeCallback INSTANCE = new Sub3AcknowledgeCallback();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
    }
}
