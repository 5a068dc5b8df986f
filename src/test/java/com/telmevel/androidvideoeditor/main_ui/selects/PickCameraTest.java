/*
 * Tests the picker's camera row under Robolectric. One video is placed on the device, the mp3
 * card's picker is opened, and its blank first row is clicked. The test then checks that the
 * capture intent asks for a content uri under VideoEditor/Folder_Video_Camera, writes a real clip
 * to that file with ffmpeg and returns RESULT_OK. The recording is expected at index 1, after the
 * camera row and ahead of the older video.
 */
package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.base.ViewIds;

/** J5: the picker's first row records a video with the camera app, and the recording joins the list. */
@RunWith(RobolectricTestRunner.class)
public class PickCameraTest {

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
        // The camera permission is granted after the shared set-up and before any screen opens, so
        // the camera row's click runs with CAMERA already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void recordedVideoIsScannedAndListedFirst() throws Exception {
        // One existing video, so the picker's list is the camera row plus this file, which is why
        // the waits below look for two entries.
        PickTestSupport.video("old.mp4", 1);

        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "mp3");
        main.findViewById(ViewIds.ccVideoMp3).performClick();
        // The view model's list fills asynchronously, so the test waits for both the fragment and
        // its two entries before reading them.
        runUntil(() -> currentFragment(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) currentFragment(main)).getVideoViewModel().videos.size() == 2);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) currentFragment(main);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        // Rows are laid out after the list changes, so the test also waits for two child views
        // before it clicks row 0.
        runUntil(() -> all.getChildCount() == 2);

        // the blank first row is the camera
        all.getChildAt(0).performClick();
        // The shadow activity records startActivityForResult, and this call takes the intent the
        // camera row started.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telmevel.androidvideoeditor.provider", output.getAuthority());
        // the camera app records into the file the uri names (<external storage>/VideoEditor/Folder_Video_Camera)
        String relative = output.getPath().substring(output.getPath().indexOf('/', 1) + 1);
        File recording = new File(Environment.getExternalStorageDirectory(), relative);
        assertTrue(relative, relative.startsWith("VideoEditor/Folder_Video_Camera/"));
        // No camera app runs here, so the test writes the file itself: a one-second, 160x120, 10
        // fps test pattern with no sound.
        EditScreens.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", recording.getPath());

        // Returning RESULT_OK to the same intent is what the picker reacts to, and the test then
        // waits for the list to grow to three.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
        runUntil(() -> picker.getVideoViewModel().videos.size() == 3);
        assertEquals(3, picker.getVideoViewModel().videos.size());
        // Index 0 stays the camera row, so index 1 shows the new recording listed ahead of
        // old.mp4.
        assertEquals(recording.getPath(), picker.getVideoViewModel().videos.get(1).path);
    }
}
