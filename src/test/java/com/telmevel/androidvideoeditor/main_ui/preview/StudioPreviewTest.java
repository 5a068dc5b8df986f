/*
 * Checks the preview screen reached from Home's latest outputs. A three-second test video is
 * written into Editor_Video, and the test waits for Home to list it. It taps the row and waits for
 * AlroLioPreviewVideoFragment to be playing the video. It then checks the seek bar and end label,
 * and that pausing and resuming the activity pauses and resumes playback. Finally it checks that
 * share sends the file through a chooser, and that delete removes the file and returns to Home.
 */
package com.telmevel.androidvideoeditor.main_ui.preview;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.ffmpeg;
import static com.telmevel.androidvideoeditor.EditScreens.latestOutputs;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.base.ViewIds;
import app.ui.dialog.DeleteDialog;
import app.util.FileUtilsKt;
import com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport;

/** J17: Home's latest output opens in the preview, which plays it, shares it and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class StudioPreviewTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    @Test
    public void latestOutputPlaysSharesAndDeletes() throws Exception {
        File video = new File(FileUtilsKt.createChildFolder("Editor_Video"), "crop_video_1.mp4");
        // Three seconds long, so the seek bar's maximum should be about 3000 ms and the end label
        // 00:03.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "3", "-pix_fmt", "yuv420p", video.getPath());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits on a laid-out child, since the row is tapped through getChildAt(0).
        runUntil(() -> {
            RecyclerView latest = latestOutputs(main);
            return latest != null && latest.getChildCount() == 1;
        });
        assertTrue(currentFragment(main) instanceof HomeFragment);
        latestOutputs(main).getChildAt(0).performClick();
        // Waits until the preview is current and its player reports playing, so the checks below
        // start from a playing video.
        runUntil(() -> currentFragment(main) instanceof AlroLioPreviewVideoFragment
                && ((AlroLioPreviewVideoFragment) currentFragment(main)).player.isPlaying());
        AlroLioPreviewVideoFragment preview = (AlroLioPreviewVideoFragment) currentFragment(main);
        assertEquals(video.getPath(), preview.videoPath);
        assertEquals(AppPlayer.PlayerState.PLAYING, preview.player.state.getValue());
        // from the start the seek bar spans the clip and the end label shows its length
        assertEquals(3000, ((SeekBar) main.findViewById(ViewIds.seekBar)).getMax(), 100);
        assertEquals("00:03", ((TextView) main.findViewById(ViewIds.txtTimeEnd)).getText().toString());

        // leaving the screen pauses the video, coming back resumes it
        controller.pause();
        // Read straight after pause and resume with no wait, so the fragment has to react within
        // those lifecycle calls.
        assertFalse(preview.player.isPlaying());
        controller.resume();
        assertTrue(preview.player.isPlaying());

        main.findViewById(ViewIds.btnShare).performClick();
        // peekNextStartedActivity waits without taking the intent; getNextStartedActivity then
        // removes it from the queue.
        runUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telmevel.androidvideoeditor.provider", uri.getAuthority());
        // The uri must end with crop_video_1.mp4, the previewed file.
        assertTrue(uri.getPath().endsWith(video.getName()));

        main.findViewById(ViewIds.imgDelete).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog);
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(ViewIds.txtDelete).performClick();
        // Waits for Home to be current again, which follows the delete, before checking that the
        // file is gone.
        runUntil(() -> currentFragment(main) instanceof HomeFragment);
        assertFalse(video.exists());
        assertTrue(currentFragment(main) instanceof HomeFragment);
    }
}
