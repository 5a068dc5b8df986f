/*
 * Receives SKU details from the billing client for Sub3Activity, appends them to a list shared
 * with the caller, and fills the textPolicySub3 view with the subscription terms built around the
 * price of that list's first entry. A non-success response changes nothing.
 */
package app.subs;

import android.widget.TextView;

import com.telmevel.androidvideoeditor.subs.Sub3Activity;

import app.base.ViewIds;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Sub3SkuDetailsListener implements SkuDetailsResponseListener {
    public final Sub3Activity activity;
    /**
     * Owned by the caller; this class only appends to it, so entries from earlier responses stay
     * and index 0 keeps the first SKU ever received.
     */
    public final ArrayList listSkuDetails;

    public Sub3SkuDetailsListener(Sub3Activity sub3Activity, ArrayList arrayList) {
        this.activity = sub3Activity;
        this.listSkuDetails = arrayList;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // response code 0 is success
        if (billingResult.getResponseCode() == 0) {
            // A success response with a null list throws NullPointerException here.
            Intrinsics.checkNotNull(list);
            Intrinsics.checkNotNullExpressionValue(list, "skuDetailsList!!");
            if (!list.isEmpty()) {
                for (SkuDetails details : list) {
                    this.listSkuDetails.add(details);
                }
            }
            // Tests the shared list, not this response, so an empty response still rewrites the
            // text when earlier results exist.
            if (this.listSkuDetails.size() > 0) {
                TextView textView = (TextView) this.activity.findViewCached(ViewIds.textPolicySub3);
                Intrinsics.checkNotNullExpressionValue(textView, "textPolicySub3");
                Object first = this.listSkuDetails.get(0);
                Intrinsics.checkNotNullExpressionValue(first, "listSkuDetails[0]");
                // getPrice gives the formatted price string; a price of "$19.99" yields "After the
                // free trial, $19.99 for yearly subscription will be charged".
                textView.setText("With our subscription you will have full access to all advanced features. You will have 3 days to try for free, during this time you can cancel and pay nothing. After the free trial, " + ((SkuDetails) first).getPrice() + " for yearly subscription will be charged to your Google Account at confirmation of purchase. Your subscription will automatically renew itself, unless auto-renewal is turned off at least 24 hours before the end of the current period. You can manage your subscriptions and turn off auto-renewal by going to your Account Settings");
            }
        }
    }
}
