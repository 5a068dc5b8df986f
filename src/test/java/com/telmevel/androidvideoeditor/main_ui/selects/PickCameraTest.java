package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.await;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.shown;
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

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void recordedVideoIsScannedAndListedFirst() throws Exception {
        PickTestSupport.video("old.mp4", 1);
        PickTestSupport.unlockToday("mp3");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main) instanceof HomeFragment);
        main.findViewById(ViewIds.ccVideoMp3).performClick();
        await(() -> shown(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) shown(main)).getVideoViewModel().videos.size() == 2);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) shown(main);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        await(() -> all.getChildCount() == 2);

        // the blank first row is the camera
        all.getChildAt(0).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telmevel.androidvideoeditor.provider", output.getAuthority());
        // the camera app records into the file the uri names (<external storage>/VideoEditor/Folder_Video_Camera)
        String relative = output.getPath().substring(output.getPath().indexOf('/', 1) + 1);
        File recording = new File(Environment.getExternalStorageDirectory(), relative);
        assertTrue(relative, relative.startsWith("VideoEditor/Folder_Video_Camera/"));
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", recording.getPath()).start();
        assertEquals(0, ffmpeg.waitFor());

        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
        await(() -> picker.getVideoViewModel().videos.size() == 3);
        assertEquals(3, picker.getVideoViewModel().videos.size());
        assertEquals(recording.getPath(), picker.getVideoViewModel().videos.get(1).path);
    }
}
