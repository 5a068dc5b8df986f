package app.subs;

import android.content.Intent;

import com.telmevel.androidvideoeditor.subs.Sub3Activity;

import d0.k;
import d0.n.j.a.i;
import d0.q.a.p;
import d0.q.b.g;

import app.base.NavUtils;
import app.util.AppConstants;

import f.d.a.a.h;
import f.j.b.c.e.d.y9;

import java.util.HashSet;
import java.util.Set;

import v.a.a0_2;

@d0.n.j.a.e(c = "com.telmevel.androidvideoeditor.subs.Sub3Activity$processPurchases$1", f = "Sub3Activity.kt", l = {}, m = "invokeSuspend")
public final class Sub3PurchaseProcessor extends i implements p<a0_2, d0.n.d<? super k>, Object> {
    public a0_2 scope;
    public final Sub3Activity activity;
    public final Set purchases;
    public final f.d.a.a.c billingClient;

    public Sub3PurchaseProcessor(Sub3Activity activity, Set purchases, f.d.a.a.c billingClient, d0.n.d completion) {
        super(2, completion);
        this.activity = activity;
        this.purchases = purchases;
        this.billingClient = billingClient;
    }

    @Override
    public final d0.n.d<k> a(Object value, d0.n.d<?> completion) {
        g.f(completion, "completion");
        Sub3PurchaseProcessor processor = new Sub3PurchaseProcessor(this.activity, this.purchases, this.billingClient, completion);
        processor.scope = (a0_2) value;
        return (d0.n.d<k>) (d0.n.d) processor;
    }

    @Override
    public final Object e(Object value, Object completionObject) {
        d0.n.d completion = (d0.n.d) completionObject;
        g.f(completion, "completion");
        Sub3PurchaseProcessor processor = new Sub3PurchaseProcessor(this.activity, this.purchases, this.billingClient, completion);
        processor.scope = (a0_2) value;
        return processor.i(k.a);
    }

    @Override
    public final Object i(Object result) {
        y9.f1(result);
        HashSet verifiedPurchases = new HashSet<>(this.purchases.size());
        for (h purchase : (Set<h>) this.purchases) {
            // state 1 is a completed purchase
            if (purchase.a() == 1) {
                // A completed purchase that fails validation is skipped entirely: no finish, no
                // event, no acknowledgement and no status property.
                if (!AppConstants.isValidPurchase(purchase)) {
                    continue;
                }
                verifiedPurchases.add(purchase);
                // finish runs before the SKU check, so any valid completed purchase closes this
                // screen, yearly or not.
                this.activity.finish();
                String sku = purchase.c();
                // Only the yearly SKU logs the success event, sets Free_Trial and sends the
                // broadcast.
                if (g.b(sku, AppConstants.YEARLY_SKU)) {
                    NavUtils.logEvent(this.activity.firebaseAnalytics, "FreeYearSuccess3");
                    NavUtils.setUserProperty("Status_Subscription", "Free_Trial", this.activity);
                    this.activity.sendBroadcast(new Intent(this.activity.broadcastAction));
                }
                // A missing field counts as acknowledged, so only purchases explicitly marked
                // false are acknowledged here.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.b();
                    if (token == null) {
                        // Throwing here ends the loop, and the purchases after this one are not
                        // processed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f.d.a.a.a params = new f.d.a.a.a();
                    params.a = token;
                    g.e(params, "AcknowledgePurchaseParam\u2026                 .build()");
                    this.billingClient.a(params, Sub3AcknowledgeCallback.INSTANCE);
                }
            } else {
                // Iteration order decides which status is written last, so a pending purchase can
                // overwrite an earlier Free_Trial.
                NavUtils.setUserProperty("Status_Subscription", "Not_Subscription", this.activity);
            }
        }
        return k.a;
    }
}
