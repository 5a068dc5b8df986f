/*
 * Subscription screen that connects a billing client in onCreate. Only after a successful setup
 * does it query subscription details for AppConstants.skuIds and check existing purchases. The
 * try-free tap reads the first entry of listSkuDetails, so it starts a purchase only once that
 * list has entries; until then it shows a toast. A failed setup or lost connection closes the
 * screen through onBackPressed. Purchase updates with an OK response go, as a set, to a coroutine
 * on the IO dispatcher.
 */
package com.telmevel.androidvideoeditor.subs;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.ViewIds;
import app.subs.Sub3PurchaseProcessor;
import app.subs.Sub3SkuDetailsListener;
import app.util.AppConstants;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import ktx.android.ui.ext.NavUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sub3Activity shows a subscription item and starts the billing flow for it
 **/
public final class Sub3Activity extends AppCompatActivity implements PurchasesUpdatedListener, BillingClientStateListener {

    public BillingClient billingClient;
    public FirebaseAnalytics firebaseAnalytics;
    public String subType = "";
    public HashMap viewCache;
    public ArrayList<SkuDetails> listSkuDetails = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sub3);
        try {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            String string = extras.getString("type", "");
            Intrinsics.checkNotNullExpressionValue(string, "intent.extras!!.getString(\"type\", \"\")");
            // Missing extras make checkNotNull throw; the exception is caught and subType stays
            // the empty string.
            this.subType = string;
        } catch (NullPointerException unused) {
        }

        // Start the billing flow for the first subscription item
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(ViewIds.imageTryFree3);
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                    // Only the first SkuDetails entry is ever offered, and the ClickSub3 event is
                    // logged after the billing flow is launched.
                    if (Sub3Activity.this.listSkuDetails.size() > 0) {
                        BillingClient billingClient = Sub3Activity.this.billingClient;
                        Intrinsics.checkNotNull(billingClient);
                        Sub3Activity activity = Sub3Activity.this;
                        Object skuDetails = activity.listSkuDetails.get(0);
                        Intrinsics.checkNotNullExpressionValue(skuDetails, "listSkuDetails[0]");
                        AppConstants.launchBillingFlow(billingClient, activity, (SkuDetails) skuDetails);
                        FirebaseAnalytics firebaseAnalytics = Sub3Activity.this.firebaseAnalytics;
                        Intrinsics.checkNotNull(firebaseAnalytics);
                        AppConstants.logEvent(firebaseAnalytics, "ClickSub3");
                    } else {
                        // While the list is empty, a short toast (duration 0) appears instead of
                        // the billing flow.
                        Toast.makeText(Sub3Activity.this, "Item is not available, please try again!", 0).show();
                    }
            }
        });

        TextView textView = (TextView) findViewCached(ViewIds.textPolicySub3);
        Intrinsics.checkNotNullExpressionValue(textView, "textPolicySub3");
        textView.setMovementMethod(new ScrollingMovementMethod());
        // These are assigned after the click listener is attached. A tap reaches them only once
        // listSkuDetails has entries, and that list is replaced only in onBillingSetupFinished.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // Connecting is asynchronous; the result arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient.startConnection(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        // Any code other than 0 (BillingResponseCode.OK) closes the screen instead of querying
        // items.
        if (billingResult.getResponseCode() != 0) {
            onBackPressed();
        } else {
            List skuIds = AppConstants.skuIds;
            ArrayList<SkuDetails> skuDetails = new ArrayList<>();
            ArrayList skuList = new ArrayList<>(skuIds);
            // Items are queried as type subs from a copy of AppConstants.skuIds, so the shared
            // list is not handed to the builder.
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skuList).build();
            Intrinsics.checkNotNullExpressionValue(params, "SkuDetailsParams.newBuil\u2026\n                .build()");
            Intrinsics.checkNotNull(billingClient);
            billingClient.querySkuDetailsAsync(params, new Sub3SkuDetailsListener(this, skuDetails));
            // The list given to the listener is the same object stored here, replacing the old
            // one, so entries the listener adds are what the click handler reads.
            listSkuDetails = skuDetails;
            Intrinsics.checkNotNull(billingClient);
            // Existing purchases are checked right after the query starts, without waiting for its
            // answer.
            AppConstants.checkPurchases(this, billingClient);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        onBackPressed();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        int response = billingResult.getResponseCode();
        if (response != 0) {
            // 1 is USER_CANCELED and 6 is ERROR in BillingResponseCode; both log Not_Subscription,
            // other failures log nothing, and no failure processes purchases.
            if (response == 1 || response == 6) {
                NavUtils.trackEvent("Status_Subscription", "Not_Subscription", this);
            }
            return;
        }
        if (list != null) {
            Intrinsics.checkNotNull(billingClient);
            Set purchases = CollectionsKt.toSet(list);
            CompletableJob job = JobKt.Job(null);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // Each update launches on a new scope with its own Job on the IO dispatcher. The
            // processor gets this activity, the deduplicated purchases and the billing client.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Sub3PurchaseProcessor(this, purchases, billingClient, null));
        }
    }

    /**
     * Find a view of the activity by id, caching the result
     **/
    public View findViewCached(int id) {
        // Caches each lookup by id; an id whose lookup returned null is looked up again on the
        // next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
