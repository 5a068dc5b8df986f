package com.telmevel.androidvideoeditor.videocrop.ui;

import static com.telmevel.androidvideoeditor.EditScreens.click;
import static com.telmevel.androidvideoeditor.EditScreens.ffprobe;
import static com.telmevel.androidvideoeditor.EditScreens.navController;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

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
 * Crop (J12): from Home's card (a daily unlock), the picked clip is cropped to the chosen preset and
 * saved to Editor_Video, then the preview opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCropTest {
    @Before
    public void setUp() {
        EditScreens.phone();
    }

    @Test
    public void savesTheChosenPresetAndOpensThePreview() throws Exception {
        File clip = EditScreens.clip("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine", "-t", "2", "-pix_fmt", "yuv420p");
        ActivityController<MainActivity> home = EditScreens.start();
        MainActivity activity = home.get();
        // behind the daily unlock: the card asks for a rewarded ad first
        Intent gate = EditScreens.tapLockedCard(activity, R.id.ccCropVideo);
        assertEquals(DialogWatch.class.getName(), gate.getComponent().getClassName());
        assertEquals("Crop", gate.getStringExtra("type1"));
        EditScreens.unlockForToday(home, "crop");
        assertTrue(EditScreens.home(activity).showCropDay);
        EditScreens.pickWithCard(activity, R.id.ccCropVideo, clip, R.id.videoCropFragment);
        playerLaidOut(activity);

        choosePreset(activity, "16:9");
        File output = save(activity);

        assertEquals("320\n180\n", ffprobe(output, "stream=width,height"));
        assertTrue(output.getParent().endsWith("/VideoEditor/Editor_Video"));
        // J20: after the save an unsubscribed user outside the rate countries gets an interstitial
        EditScreens.assertInterstitialShown();
    }

    /** A rotated clip is re-encoded upright first (a temporary .ts), and that file is cropped. */
    @Test
    public void aRotatedClipIsReEncodedBeforeTheCrop() throws Exception {
        File upright = EditScreens.clip("upright.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine", "-t", "2", "-pix_fmt", "yuv420p");
        // as a phone held upright records it: the stream lies on its side, the file says turn it
        File clip = EditScreens.clip("rotated.mp4", "-i", upright.getPath(), "-c", "copy", "-metadata:s:v:0", "rotate=90");
        MainActivity activity = EditScreens.start().get();
        openCrop(activity, clip);

        File output = save(activity);

        // upright: the stream itself is 240x320 and carries no rotation any more
        assertEquals("240\n320\n", ffprobe(output, "stream=width,height"));
        File[] temp = new File(app.util.FileUtilsKt.getExternalPath(), "VideoEditor/Temp").listFiles((d, n) -> n.endsWith(".ts"));
        assertEquals(1, temp.length);
    }

    /** A rotated clip's crop view takes its upright shape inside its frame, so a 1:1 crop is square. */
    @Test
    public void aRotatedClipsSquareCropIsSquare() throws Exception {
        File upright = EditScreens.clip("upright.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine", "-t", "2", "-pix_fmt", "yuv420p");
        File clip = EditScreens.clip("rotated.mp4", "-i", upright.getPath(), "-c", "copy", "-metadata:s:v:0", "rotate=90");
        MainActivity activity = EditScreens.start().get();
        openCrop(activity, clip);
        View view = activity.findViewById(R.id.cropVideoView);
        assertTrue(view.getWidth() < view.getHeight() && view.getHeight() <= ((View) view.getParent()).getHeight());

        choosePreset(activity, "1:1");

        assertEquals("240\n240\n", ffprobe(save(activity), "stream=width,height"));
        // the upright copy stays in Temp, where aRotatedClipIsReEncodedBeforeTheCrop counts its own
        for (File ts : new File(app.util.FileUtilsKt.getExternalPath(), "VideoEditor/Temp").listFiles((d, n) -> n.endsWith(".ts"))) {
            ts.delete();
        }
    }

    private static void openCrop(MainActivity activity, File clip) {
        EditScreens.openEditor(activity, R.id.videoCropFragment, clip);
        playerLaidOut(activity);
    }

    private static void playerLaidOut(MainActivity activity) {
        // On a phone the player's first frame lays the crop view out to the video's shape again;
        // the stand-in decoders draw no frames, so that pass is asked for here.
        activity.findViewById(R.id.cropVideoView).requestLayout();
        ShadowLooper.idleMainLooper();
    }

    private static void choosePreset(MainActivity activity, String title) {
        RecyclerView presets = activity.findViewById(R.id.rcvCrop);
        for (int i = 0; i < presets.getChildCount(); i++) {
            View item = presets.getChildAt(i);
            if (title.contentEquals(((android.widget.TextView) item.findViewById(R.id.txtCropCustom)).getText())) {
                click(item.findViewById(R.id.btnCropItem));
                return;
            }
        }
        throw new AssertionError("no preset " + title);
    }

    /** Save, then the app's way on: ffmpeg, the media scan, the preview screen with the file. */
    private static File save(MainActivity activity) throws Exception {
        click(activity.findViewById(R.id.btnSave));
        NavController nav = navController(activity);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.alroLioPreviewVideoFragment);
        Bundle arguments = nav.getBackStackEntry(R.id.alroLioPreviewVideoFragment).getArguments();
        return new File(arguments.getString("KEY_PREVIEW_VIDEO_STUDIO"));
    }
}
