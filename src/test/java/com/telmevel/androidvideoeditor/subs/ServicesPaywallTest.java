/*
 * Drives the two subscription screens under Robolectric and checks what they write to the
 * Status_Subscription preference and whether they finish. A purchase is added to the account with
 * BillingTestAccount before the activity is built. The test then waits until that purchase is
 * acknowledged before it asserts. Every read of the preference defaults to "", so an empty string
 * means nothing was written.
 */
package com.telmevel.androidvideoeditor.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.billingclient.api.BillingTestAccount;
import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ViewIds;
import app.util.AppConstants;

/**
 * The paywalls against the billing stand-in: a purchase flow ends unpaid, and only a purchase the
 * test adds to the account reaches SubMainPurchaseProcessor / Sub3PurchaseProcessor.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesPaywallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the file named VideoEditor. A screen that wrote anywhere else would leave every read
     * at the "" default.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("VideoEditor", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper until the purchase processor, which runs on Dispatchers.IO, has
     * acknowledged the purchase: its last step.
     */
    private void awaitAcknowledged(String token) throws InterruptedException {
        // The token must be one passed to addPurchase earlier in the same test.
        EditScreens.runUntil(() -> BillingTestAccount.find(app, token).isAcknowledged());
    }

    @Test
    public void subMainTryFreeEndsUnpaid() {
        SubMainActivity activity = Robolectric.buildActivity(SubMainActivity.class).setup().get();
        // The billing client posts its callbacks to the main looper, so this idle lets the
        // callbacks from setup run before the first assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs().getString("Status_Subscription", ""));

        activity.findViewById(ViewIds.imageTryFree).performClick();
        // Whatever the click posted to the main looper runs only on this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // An unpaid end still writes a status, Not_Subscription, and leaves the screen open.
        assertEquals("Not_Subscription", prefs().getString("Status_Subscription", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void subMainTestAddedYearlyPurchaseStartsFreeTrial() throws Exception {
        BillingTestAccount.addPurchase(app, AppConstants.YEARLY_SKU, "token-yearly");

        SubMainActivity activity = Robolectric.buildActivity(SubMainActivity.class).setup().get();

        // No idle is needed first: awaitAcknowledged runs the main looper itself, and
        // acknowledgement is the last step, so the status and the started activity are already in
        // place.
        awaitAcknowledged("token-yearly");
        assertEquals("Free_Trial", prefs().getString("Status_Subscription", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity gives null when nothing was started, so this checks that the
        // screen moved on.
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subMainRefusesPurchaseOfSkuTheAppDoesNotSell() throws Exception {
        BillingTestAccount.addPurchase(app, "other_app_sku", "token-other");

        SubMainActivity activity = Robolectric.buildActivity(SubMainActivity.class).setup().get();
        // No acknowledgement is expected, so there is nothing to poll for. The sleep gives the
        // background work time to finish, and the idle runs what it posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", prefs().getString("Status_Subscription", ""));
        assertFalse(activity.isFinishing());
        assertFalse(BillingTestAccount.find(app, "token-other").isAcknowledged());
    }

    @Test
    public void sub3TestAddedYearlyPurchaseStartsFreeTrial() throws Exception {
        BillingTestAccount.addPurchase(app, AppConstants.YEARLY_SKU, "token-sub3");

        Sub3Activity activity = Robolectric.buildActivity(Sub3Activity.class).setup().get();

        awaitAcknowledged("token-sub3");
        assertEquals("Free_Trial", prefs().getString("Status_Subscription", ""));
        assertTrue(activity.isFinishing());
    }
}
