package com.telmevel.androidvideoeditor.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.base.ViewIds;

/** DialogWatch's rewarded ad (ads stand-in) and the reward logic in f.j.b.c.e.a.si. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRewardTest {

    @Test
    public void closingTheWatchedAdUnlocksMp3ForTheDay() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("VideoEditor", Context.MODE_PRIVATE);
        List<String> received = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("Mp3"));

        DialogWatch activity = Robolectric.buildActivity(DialogWatch.class,
                new Intent(app, DialogWatch.class).putExtra("type1", "Mp3")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(ViewIds.imageWatch).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(prefs.getBoolean("show_in_day_mp3", false));

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("show_in_day_mp3", false));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), prefs.getInt("day_check_mp3", 0));
        assertEquals(List.of("Mp3"), received);
        assertTrue(activity.isFinishing());
    }
}
