/*
 * Checks that MainActivity passes phone call state changes on to an AudioFocusFragment it hosts.
 * The test starts MainActivity with storage granted and adds a CallStateScreen that records every
 * state it receives. It confirms that Home, taken from the navigation host, is among the
 * activity's listeners. It then drives the shadow TelephonyManager through ringing and then idle,
 * and expects both states in the screen's list, in that order.
 */
package com.telmevel.androidvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.base.AudioFocusFragment;
import standin.media.MediaStandIns;

/** J21: MainActivity relays the phone's call state to its started AudioFocusFragments. */
@RunWith(RobolectricTestRunner.class)
public class StartCallStateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, so MainActivity starts with MediaStandIns registered.
        MediaStandIns.register();
    }

    /** A screen of the app's kind that notes the call states it is told about. */
    public static class CallStateScreen extends AudioFocusFragment {
        /**
         * Filled in arrival order, so the final equality check also checks the order of the
         * states.
         */
        final List<Integer> states = new ArrayList<>();

        @Override
        public void onPhoneCallState(int p) {
            // Records the state first and still hands it to the base class, so the base class's
            // own handling is kept.
            states.add(p);
            super.onPhoneCallState(p);
        }

        @Override
        public boolean isLightStatusBar() {
            return true;
        }

        @Override
        public int getStatusBarColor() {
            return Color.WHITE;
        }
    }

    @Test
    public void ringingCallReachesTheShownScreens() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is true at once gives a single settling pass after start-up.
        EditScreens.runUntil(() -> true);
        CallStateScreen screen = new CallStateScreen();
        // commitNow adds the screen synchronously, so it is attached before the call state
        // changes; it is added by tag only, with no container view.
        main.getSupportFragmentManager().beginTransaction().add(screen, "call").commitNow();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                .getChildFragmentManager().getFragments().get(0);
        assertTrue(main.getListeners().contains(home));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // List.of compares element by element, so both states must arrive once each, ringing
        // before idle.
        assertEquals(List.of(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE), screen.states);
    }
}
