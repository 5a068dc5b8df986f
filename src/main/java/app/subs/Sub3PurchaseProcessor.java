/*
 * Processes the purchases returned by the billing client, as a coroutine body launched from
 * Sub3Activity. create and invoke each copy the activity, purchase set and billing client into a
 * fresh instance bound to the given scope, and invokeSuspend then runs the whole loop without
 * suspending. Each completed purchase that passes AppConstants.isValidPurchase closes the
 * activity, may record trial analytics and a broadcast, and is acknowledged if it is not yet;
 * every other purchase state sets the user property to Not_Subscription.
 */
package app.subs;

import android.content.Intent;

import com.telmevel.androidvideoeditor.subs.Sub3Activity;

import d0.q.b.g;

import app.base.NavUtils;
import app.util.AppConstants;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telmevel.androidvideoeditor.subs.Sub3Activity$processPurchases$1", f = "Sub3Activity.kt", l = {}, m = "invokeSuspend")
public final class Sub3PurchaseProcessor extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Scope the coroutine was launched in; set by create or invoke and not read by invokeSuspend.
    public CoroutineScope scope;
    public final Sub3Activity activity;
    public final Set purchases;
    public final BillingClient billingClient;

    public Sub3PurchaseProcessor(Sub3Activity activity, Set purchases, BillingClient billingClient, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.purchases = purchases;
        this.billingClient = billingClient;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Every launch runs on a new instance, so the captured references are shared but the
        // coroutine state is not.
        Sub3PurchaseProcessor processor = new Sub3PurchaseProcessor(this.activity, this.purchases, this.billingClient, completion);
        processor.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) processor;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completionObject) {
        Continuation completion = (Continuation) completionObject;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Sub3PurchaseProcessor processor = new Sub3PurchaseProcessor(this.activity, this.purchases, this.billingClient, completion);
        processor.scope = (CoroutineScope) value;
        // Calling invokeSuspend directly with Unit runs the body at once and returns
        // Unit.INSTANCE.
        return processor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failure result; on the invoke path the value is Unit,
        // so this passes.
        ResultKt.throwOnFailure(result);
        HashSet verifiedPurchases = new HashSet<>(this.purchases.size());
        for (Purchase purchase : (Set<Purchase>) this.purchases) {
            // state 1 is a completed purchase
            if (purchase.getPurchaseState() == 1) {
                // Purchases failing the validity check are skipped entirely: no finish, analytics,
                // user property or acknowledgement.
                if (!AppConstants.isValidPurchase(purchase)) {
                    continue;
                }
                verifiedPurchases.add(purchase);
                // finish() only requests that the activity close, so the rest of this iteration
                // and later purchases still run; with several valid purchases it is requested
                // again each time.
                this.activity.finish();
                String sku = purchase.getSku();
                if (g.b(sku, AppConstants.YEARLY_SKU)) {
                    NavUtils.logEvent(this.activity.firebaseAnalytics, "FreeYearSuccess3");
                    NavUtils.setUserProperty("Status_Subscription", "Free_Trial", this.activity);
                    // Sends an Intent whose action is the activity's subType string; receivers
                    // registered for that action get it.
                    this.activity.sendBroadcast(new Intent(this.activity.subType));
                }
                // Already acknowledged purchases are left alone; the others get an acknowledgement
                // request below.
                if (!purchase.isAcknowledged()) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        // A missing token throws out of invokeSuspend and stops the remaining
                        // purchases from being processed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam\u2026                 .build()");
                    // The request is asynchronous and its result goes to Sub3AcknowledgeCallback,
                    // which discards it.
                    this.billingClient.acknowledgePurchase(params, Sub3AcknowledgeCallback.INSTANCE);
                }
            } else {
                // Written for each purchase not in the completed state, so a mixed set can write
                // both Free_Trial and Not_Subscription, in the set's iteration order.
                NavUtils.setUserProperty("Status_Subscription", "Not_Subscription", this.activity);
            }
        }
        return Unit.INSTANCE;
    }
}
