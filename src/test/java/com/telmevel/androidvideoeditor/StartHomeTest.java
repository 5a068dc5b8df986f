/*
 * Follows the program's launch path through the paywall into Home. The first test writes one
 * generated video into Editor_Video and waits out the paywall's delayed close button. It then
 * follows the MainActivity intent the paywall starts and checks Home's tool cards and latest
 * outputs against the studio's own listing. The second test sets a remote.config system property
 * naming the SIM's country, which sends the paywall straight on without billing and makes Home's
 * top button open a RateDialog. The third leaves storage ungranted, denies the request, and
 * follows the PermissionDialog to the app's settings screen.
 */
package com.telmevel.androidvideoeditor;

import static com.telmevel.androidvideoeditor.EditScreens.latestOutputs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.subs.SubMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.base.ViewIds;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog.RateDialog;
import app.util.FileUtilsKt;
import app.util.MediaFileLoader;
import standin.media.MediaStandIns;

/** The program's start, from the launcher as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MediaStandIns.register();
    }

    @Test
    public void paywallClosesToHomeWithToolCardsAndLatestOutputs() throws Exception {
        // A one-second 160x120 test pattern at 10 frames per second, so Home has an output to
        // list.
        File video = new File(FileUtilsKt.createChildFolder("Editor_Video"), "crop_video_1.mp4");
        EditScreens.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", video.getPath());

        SubMainActivity paywall = Robolectric.buildActivity(SubMainActivity.class).setup().get();
        // Runs the tasks already posted; the close button is still hidden here and is expected to
        // show by the time eight seconds of looper time have passed.
        shadowOf(Looper.getMainLooper()).idle();
        View close = paywall.findViewById(ViewIds.imageClose);
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.VISIBLE, close.getVisibility());
        // The first tap and a second one three seconds later lead to MainActivity being started
        // and the paywall finishing.
        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        close.performClick();
        Intent next = shadowOf(paywall).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(paywall.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starting MainActivity from the paywall's own intent keeps any extras it carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the studio's own listing of Editor_Video: what Home's latest outputs must show
        int outputs = MediaFileLoader.INSTANCE.getVideos(3).size();
        // Waits until the list has an adapter whose size matches the studio's listing and the
        // empty view agrees: with outputs at 1, rlEmpty must be GONE; with 0, it must be VISIBLE.
        EditScreens.runUntil(() -> latestOutputs(main).getAdapter() != null && latestOutputs(main).getAdapter().getItemCount() == outputs
                && main.findViewById(ViewIds.rlEmpty).getVisibility() == (outputs == 0 ? View.VISIBLE : View.GONE));

        // isShown needs the card and every ancestor to be visible, so this also checks that no
        // card sits in a hidden container.
        for (int card : new int[]{ViewIds.ccVideoCuter, ViewIds.ccSlowMotion, ViewIds.ccCropVideo,
                ViewIds.ccReverseVideo, ViewIds.ccVideoMp3}) {
            assertTrue(main.findViewById(card).isShown());
        }
        assertEquals(outputs, latestOutputs(main).getAdapter().getItemCount());
        assertEquals(outputs == 0 ? View.VISIBLE : View.GONE, main.findViewById(ViewIds.rlEmpty).getVisibility());
    }

    @Test
    public void rateCountryFromRemoteConfigSkipsThePaywallAndHomesStarAsksForARating() throws Exception {
        // the console lists the country of this phone's SIM
        System.setProperty("remote.config", "countryRate=vn,in,");
        try {
            // The SIM reports upper-case VN while the list holds lower-case vn, so the test
            // expects the country match to ignore case.
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("VN");
            SubMainActivity paywall = Robolectric.buildActivity(SubMainActivity.class).setup().get();
            // Taken right after setup, with no looper idling, so the paywall must start
            // MainActivity during its own start-up.
            Intent next = shadowOf(paywall).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // A null billingClient shows the paywall skipped setting up billing for this country.
            assertNull(paywall.billingClient);

            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            EditScreens.runUntil(() -> main.findViewById(ViewIds.imageVipAndRate) != null && main.findViewById(ViewIds.imageVipAndRate).isShown());
            main.findViewById(ViewIds.imageVipAndRate).performClick();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate instanceof RateDialog && rate.isShowing());
        } finally {
            // Cleared in finally, so the property does not leak into later tests in the same JVM.
            System.clearProperty("remote.config");
        }
    }

    @Test
    public void deniedStoragePermissionShowsPermissionDialog() {
        // Storage is not granted here, so start-up requests it; the first requested permission is
        // checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // Delivers a denial straight to the result callback under request code 1240, as if the
        // user had refused.
        main.onRequestPermissionsResult(1240, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Go to Settings", ((TextView) dialog.findViewById(ViewIds.tvPositiveButton)).getText().toString());
        dialog.findViewById(ViewIds.tvPositiveButton).performClick();
        // The settings intent is read from the application's queue of started activities.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
