/*
 * Checks the rating and interstitial cadence that AdUtils.maybeShowRatePrompt follows after each
 * save. afterSave plays out one save: it clears the shadow dialog record, makes the call, lets
 * pending work run, and returns the dialog shown, or null. The test rates five stars on the second
 * save, then expects an ad on every second save after that. Once the user subscribes, it expects
 * nothing.
 */
package com.telmevel.androidvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.base.ViewIds;
import app.ui.dialog.RateDialog;
import app.util.AdUtils;
import standin.media.MediaStandIns;

/**
 * J20: after each save the tools call AdUtils.maybeShowRatePrompt: every second save asks for a
 * rating until the user has rated, then an interstitial shows instead (not to subscribers).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRateCadenceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MediaStandIns.register();
    }

    private Dialog afterSave(MainActivity main) throws InterruptedException {
        // Reset first, so getLatestDialog returns only a dialog shown by this call, or null when
        // none was.
        ShadowDialog.reset();
        AdUtils.maybeShowRatePrompt(main);
        EditScreens.runUntil(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void everySecondSaveAsksForRatingThenShowsInterstitial() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();

        assertNull(afterSave(main));
        Dialog rate = afterSave(main);
        assertTrue(rate instanceof RateDialog);
        rate.findViewById(ViewIds.imgStar5).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());

        // The count goes on after rating: the next odd save shows nothing, and the even one shows
        // a dialog other than RateDialog.
        assertNull(afterSave(main));
        Dialog ad = afterSave(main);
        assertTrue(ad != null && !(ad instanceof RateDialog) && ad.isShowing());

        // a subscriber sees neither
        EditScreens.subscribe(home);
        // Two saves cover both steps of the cadence.
        assertNull(afterSave(main));
        assertNull(afterSave(main));
    }
}
