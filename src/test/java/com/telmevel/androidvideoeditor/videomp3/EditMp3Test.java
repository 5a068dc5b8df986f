/*
 * Drives the Video to MP3 screen end to end under Robolectric. Each test makes a clip with
 * ffmpeg's lavfi test sources, opens the editor on it and converts. It then follows navigation to
 * the success screen, whose KEY_MP3 argument names the file that ffprobe checks. The first test
 * enters through Home's locked card and the daily unlock. The second opens the editor directly and
 * drags the cut bar to set a range. convertAndOpenResult is the shared path from the convert
 * button to the output file.
 */
package com.telmevel.androidvideoeditor.videomp3;

import static com.telmevel.androidvideoeditor.EditScreens.click;
import static com.telmevel.androidvideoeditor.EditScreens.duration;
import static com.telmevel.androidvideoeditor.EditScreens.ffprobe;
import static com.telmevel.androidvideoeditor.EditScreens.navController;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.NavController;

import com.luza.videocutbar.VideoCutBar;
import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.subs.DialogWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * Video to MP3 (J14): from Home's card (a daily unlock), the sound of the picked clip, or of the
 * chosen range, is saved as an MP3 to Editor_Mp3, then the success screen opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMp3Test {
    @Before
    public void setUp() {
        EditScreens.phone();
    }

    @Test
    public void savesTheWholeClipsSoundAsMp3() throws Exception {
        // The -t 3 makes a 3 s clip with a sine track, which the 3.0 s duration check below relies
        // on.
        File clip = EditScreens.clip("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine", "-t", "3", "-pix_fmt", "yuv420p");
        ActivityController<MainActivity> home = EditScreens.start();
        MainActivity activity = home.get();
        // behind the daily unlock: the card asks for a rewarded ad first
        Intent gate = EditScreens.tapLockedCard(activity, R.id.ccVideoMp3);
        assertEquals(DialogWatch.class.getName(), gate.getComponent().getClassName());
        assertEquals("Mp3", gate.getStringExtra("type1"));
        EditScreens.unlockForToday(home, "mp3");
        assertTrue(EditScreens.home(activity).showMp3Day);
        EditScreens.pickWithCard(activity, R.id.ccVideoMp3, clip, R.id.videoMp3Fragment);
        VideoCutBar bar = EditScreens.cutBarReady(activity);

        File output = convertAndOpenResult(activity);

        // ffprobe prints one line per stream, so a single "audio" line means the MP3 holds only
        // the sound.
        assertEquals("audio\n", ffprobe(output, "stream=codec_type"));
        assertEquals("mp3\n", ffprobe(output, "stream=codec_name"));
        assertEquals(3.0, duration(output), 0.15);
        assertTrue(output.getParent().endsWith("/VideoEditor/Editor_Mp3"));
        // J20: after the save an unsubscribed user outside the rate countries gets an interstitial
        EditScreens.assertInterstitialShown();
    }

    /** A range is cut in whole seconds: -ss start/1000 -t (end - start)/1000. */
    @Test
    public void aRangeIsCutInWholeSeconds() throws Exception {
        // A 4 s clip, so the bar spans 0 to 4000 ms, the basis of the range worked out below.
        File clip = EditScreens.clip("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine", "-t", "4", "-pix_fmt", "yuv420p");
        MainActivity activity = EditScreens.start().get();
        EditScreens.openEditor(activity, R.id.videoMp3Fragment, clip);
        VideoCutBar bar = EditScreens.cutBarReady(activity);

        // the range 1.2 s .. 4 s: -ss 1 -t 2
        drag(bar, bar.barRect.left, bar.barRect.left + bar.barRect.width() * 0.3f);
        File output = convertAndOpenResult(activity);

        // 2 s rather than 2.8 s, which shows the length was truncated to whole seconds.
        assertEquals(2.0, duration(output), 0.15);
    }

    /**
     * The click alone does not give the file. The path is read from the success entry's arguments
     * once navigation has reached that screen.
     */
    private static File convertAndOpenResult(MainActivity activity) throws Exception {
        click(activity.findViewById(R.id.btnConvert));
        NavController nav = navController(activity);
        // runUntil keeps the app running until conversion finishes and navigation lands on the
        // success screen.
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.successFragment);
        return new File(nav.getBackStackEntry(R.id.successFragment).getArguments().getString("KEY_MP3"));
    }

    private static void drag(View view, float fromX, float toX) {
        // All three events share t as their down time, so the view treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        // Mid-height, so the touch stays inside the bar vertically.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // A single move jumps straight to toX; the bar only needs the final position.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        // Lets anything the gesture posted run before the caller converts.
        ShadowLooper.idleMainLooper();
    }
}
