package com.telmevel.androidvideoeditor.main_ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import java.util.function.BooleanSupplier;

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

    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void latestOutputPlaysSharesAndDeletes() throws Exception {
        File video = new File(FileUtilsKt.createChildFolder("Editor_Video"), "crop_video_1.mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "3", "-pix_fmt", "yuv420p", video.getPath()).start();
        assertEquals(0, ffmpeg.waitFor());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> {
            RecyclerView latest = findRecycler(main.findViewById(ViewIds.frameMain));
            return latest != null && latest.getChildCount() == 1;
        });
        assertTrue(shown(main) instanceof HomeFragment);
        findRecycler(main.findViewById(ViewIds.frameMain)).getChildAt(0).performClick();
        await(() -> shown(main) instanceof AlroLioPreviewVideoFragment
                && ((AlroLioPreviewVideoFragment) shown(main)).player.isPlaying());
        AlroLioPreviewVideoFragment preview = (AlroLioPreviewVideoFragment) shown(main);
        assertEquals(video.getPath(), preview.videoPath);
        assertEquals(AppPlayer.PlayerState.PLAYING, preview.player.state.getValue());
        // from the start the seek bar spans the clip and the end label shows its length
        assertEquals(3000, ((SeekBar) main.findViewById(ViewIds.seekBar)).getMax(), 100);
        assertEquals("00:03", ((TextView) main.findViewById(ViewIds.txtTimeEnd)).getText().toString());

        // leaving the screen pauses the video, coming back resumes it
        controller.pause();
        assertFalse(preview.player.isPlaying());
        controller.resume();
        assertTrue(preview.player.isPlaying());

        main.findViewById(ViewIds.btnShare).performClick();
        await(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telmevel.androidvideoeditor.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(video.getName()));

        main.findViewById(ViewIds.imgDelete).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog);
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(ViewIds.txtDelete).performClick();
        await(() -> shown(main) instanceof HomeFragment);
        assertFalse(video.exists());
        assertTrue(shown(main) instanceof HomeFragment);
    }
}
