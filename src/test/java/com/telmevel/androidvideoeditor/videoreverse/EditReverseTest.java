package com.telmevel.androidvideoeditor.videoreverse;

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
import com.telmevel.androidvideoeditor.subs.Sub3Activity;
import com.telmevel.androidvideoeditor.videoreverse.view.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * Reverse (J13): from Home's card (a subscription), the chosen range of the picked clip, at the
 * chosen speed, is reversed and saved to Editor_Video, then the result screen opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditReverseTest {
    @Before
    public void setUp() {
        EditScreens.phone();
    }

    @Test
    public void reversesTheChosenRangeAtTheChosenSpeed() throws Exception {
        File clip = EditScreens.clip("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine", "-t", "3", "-pix_fmt", "yuv420p");
        ActivityController<MainActivity> home = EditScreens.start();
        MainActivity activity = home.get();
        // behind the subscription: the card opens the paywall
        Intent gate = EditScreens.tapLockedCard(activity, R.id.ccReverseVideo);
        assertEquals(Sub3Activity.class.getName(), gate.getComponent().getClassName());
        EditScreens.subscribe(home);
        assertEquals("Free_Trial", EditScreens.home(activity).subscriptionStatus);
        VideoReverseFragment reverse = (VideoReverseFragment) EditScreens.pickWithCard(activity, R.id.ccReverseVideo, clip, R.id.videoReverseFragment);
        VideoCutBar bar = EditScreens.cutBarReady(activity);

        // the range 1 s .. 3 s: the left thumb dragged to a third of the bar
        drag(bar, bar.barRect.left, bar.barRect.left + bar.barRect.width() / 3f);
        // speed 2x: the fourth tick (0.25x, 0.5x, 1x, 2x, 4x)
        click(activity.findViewById(R.id.rlSpeed));
        IndicatorSeekBar speed = activity.findViewById(R.id.indicatorSeekBar);
        tap(speed, speed.tickPositions[3]);
        assertEquals(3f, reverse.getReverseVM().speed.getValue(), 0f);

        File output = reverseAndOpenResult(activity);

        assertEquals(1.0, duration(output), 0.15);
        assertEquals("video\naudio\n", ffprobe(output, "stream=codec_type"));
        assertTrue(output.getParent().endsWith("/VideoEditor/Editor_Video"));
    }

    /** The speed bar's end ticks, where its thumb stops, are the ends of the track it draws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels get their real widths
    public void theSpeedBarsEndTicksAreTheEndsOfItsTrack() {
        IndicatorSeekBar speed = new IndicatorSeekBar(RuntimeEnvironment.getApplication(), null);
        speed.setPadding(20, 0, 20, 0);
        speed.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));

        assertEquals(speed.trackRectF.left, speed.tickPositions[0], 0.5f);
        assertEquals(speed.trackRectF.right, speed.tickPositions[4], 0.5f);
    }

    /** The concat at the end needs sound in every piece: a silent clip gets a silent track first. */
    @Test
    public void aClipWithoutSoundGetsSilentAudioFirst() throws Exception {
        File clip = EditScreens.clip("silent.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-t", "2", "-pix_fmt", "yuv420p");
        MainActivity activity = EditScreens.start().get();
        EditScreens.openEditor(activity, R.id.videoReverseFragment, clip);
        VideoCutBar bar = EditScreens.cutBarReady(activity);

        File output = reverseAndOpenResult(activity);

        assertEquals(2.0, duration(output), 0.15);
        assertEquals("video\naudio\n", ffprobe(output, "stream=codec_type"));
    }

    /**
     * A clip longer than one segment (the split cuts at the encoder's keyframes, every 250 frames)
     * is reversed piece by piece and joined last piece first: the result runs the clip backwards.
     */
    @Test
    public void aLongClipIsReversedPieceByPiece() throws Exception {
        // 50 frames a second: keyframes at 0, 5 and 10 s, so three pieces
        File clip = EditScreens.clip("long.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=50",
                "-f", "lavfi", "-i", "sine", "-t", "11", "-pix_fmt", "yuv420p");
        MainActivity activity = EditScreens.start().get();
        EditScreens.openEditor(activity, R.id.videoReverseFragment, clip);
        EditScreens.cutBarReady(activity);

        File output = reverseAndOpenResult(activity);

        assertEquals(11.0, duration(output), 0.2);
        File[] pieces = new File(app.util.FileUtilsKt.getExternalPath(), "VideoEditor/Folder_Temp_Reverse").listFiles();
        assertEquals(3, pieces.length);
        // the result at t shows the clip at 11 - t (give or take two frames), across the joins at 1 s and 6 s
        for (double t : new double[]{0.5, 3.0, 8.0}) {
            byte[] shown = EditScreens.frame(output, t);
            double best = Double.MAX_VALUE;
            for (double d = -0.04; d < 0.05; d += 0.02) {
                best = Math.min(best, EditScreens.difference(shown, EditScreens.frame(clip, 11.0 - t + d)));
            }
            assertTrue("at " + t + ": " + best, best < 1.0);
        }
    }

    private static File reverseAndOpenResult(MainActivity activity) throws Exception {
        click(activity.findViewById(R.id.btnReverse));
        NavController nav = navController(activity);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.resultReverseFragment);
        return new File(nav.getBackStackEntry(R.id.resultReverseFragment).getArguments().getString("REVERSE_OUTPUT"));
    }

    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
