/*
 * Checks that a locked Home card is unlocked by a rewarded ad. Tapping the Mp3 card starts
 * DialogWatch with type1 set to Mp3. watchTheAd pauses MainActivity, runs DialogWatch until the ad
 * ends and the activity finishes, resumes MainActivity, and returns the NavController of its nav
 * host. The first test then goes back to Home and taps the card again, expecting the tool to open
 * with no new DialogWatch. The second test cycles the activity through background and foreground
 * twice before asking for the ad.
 */
package com.telmevel.androidvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.subs.DialogWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base.ViewIds;
import standin.media.MediaStandIns;

/** J19: a locked Home card asks for a rewarded ad; the watched ad unlocks the tool for the day. */
@RunWith(RobolectricTestRunner.class)
public class StartRewardUnlockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MediaStandIns.register();
    }

    @Test
    public void watchedAdUnlocksMp3CardForTheDay() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EditScreens.runUntil(() -> true);

        // With the card locked, the tap starts DialogWatch instead of navigating.
        main.findViewById(ViewIds.ccVideoMp3).performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(DialogWatch.class.getName(), watch.getComponent().getClassName());
        assertEquals("Mp3", watch.getStringExtra("type1"));

        NavController nav = watchTheAd(controller, watch);
        // the reward opens the tool
        assertEquals(R.id.selectVideoTypeOneFragment, nav.getCurrentDestination().getId());

        // back on Home the same day, the card opens its tool without asking for another ad
        main.onBackPressed();
        // One second of looper time lets the back navigation settle before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        main.findViewById(ViewIds.ccVideoMp3).performClick();
        EditScreens.runUntil(() -> true);
        // No activity was started, so the second tap needed no ad.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(R.id.selectVideoTypeOneFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void rewardAfterHomeWasLeftAndResumedOpensTheToolOnce() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EditScreens.runUntil(() -> true);
        // the app goes to the background and comes back twice while Home is shown
        for (int i = 0; i < 2; i++) {
            // A full stop and restart each time, not just a pause, so the start and stop handling
            // runs twice.
            controller.pause().stop();
            controller.restart().start().resume();
        }
        EditScreens.runUntil(() -> true);

        main.findViewById(ViewIds.ccVideoMp3).performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        NavController nav = watchTheAd(controller, watch);
        // the reward opens the tool once
        assertEquals(R.id.selectVideoTypeOneFragment, nav.getCurrentDestination().getId());
    }

    /** Watches the rewarded ad to its end in DialogWatch, a dialog: MainActivity stays paused beneath it. */
    private static NavController watchTheAd(ActivityController<MainActivity> controller, Intent watch) throws Exception {
        controller.pause();
        // DialogWatch is built from the intent the card tap started, so it receives the type1
        // extra.
        DialogWatch dialog = Robolectric.buildActivity(DialogWatch.class, watch).setup().get();
        EditScreens.runUntil(() -> true);
        dialog.findViewById(ViewIds.imageWatch).performClick();
        // Dismissing the dialog shown latest after the watch tap ends the ad; the test then waits
        // for DialogWatch to finish.
        ShadowDialog.getLatestDialog().dismiss();
        EditScreens.runUntil(dialog::isFinishing);
        // Resumed only after DialogWatch has finished, as a return from the dialog would be.
        controller.resume();
        EditScreens.runUntil(() -> true);
        // The controller is read from the fragment in nav_host_container, so callers see the
        // destination reached after the reward.
        return NavHostFragment.findNavController(
                controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_container));
    }
}
