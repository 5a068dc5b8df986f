/*
 * Tests the slow-motion mode. pickAndJoin opens the slow-motion holder and checks two videos in
 * its picker, then presses Next. It returns the EditVideoFragment that the holder's container
 * shows for the joined file. The first test checks the joined length and that "MULTIPLE_SIZE" is
 * false for clips of one size. The second joins clips of two frame sizes, adds two speed parts,
 * applies them and saves. It expects the saved file in Editor_Video with the length the speeds
 * give.
 */
package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;
import com.telmevel.androidvideoeditor.videoslowmotion.SlowMotionHolderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.base.ViewIds;
import app.editvideo.ui.EditVideoFragment;
import app.ui.binding.MediaItemBinding;
import app.util.FileUtilsKt;

/** J4 in slow-motion mode: two picked videos are joined into one file, which the slow-motion editor opens. */
@RunWith(RobolectricTestRunner.class)
public class PickSlowMotionTest {

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    @Test
    public void twoPickedVideosAreJoinedForTheSlowMotionEditor() throws Exception {
        File first = PickTestSupport.video("a.mp4", 1);
        File second = PickTestSupport.video("b.mp4", 2);

        // pickAndJoin returns the fragment shown in the holder's container once it is an
        // EditVideoFragment.
        Fragment editor = pickAndJoin(first, second);
        assertTrue(editor instanceof EditVideoFragment);
        // The editor gets the joined file's path under "VIDEO_PATH", unlike the cutter's "path".
        File joined = new File(editor.getArguments().getString("VIDEO_PATH"));
        assertTrue(joined.exists());
        assertEquals(EditScreens.duration(first) + EditScreens.duration(second), EditScreens.duration(joined), 0.3);
        // both clips have the same size
        assertFalse(editor.getArguments().getBoolean("MULTIPLE_SIZE"));
    }

    @Test
    public void clipsOfTwoSizesJoinedTakeSpeedPartsAndAreSaved() throws Exception {
        // A 2.4 s clip at 256x144 and a 3.2 s clip at 176x144, both with sound, so the two widths
        // differ and the join reports MULTIPLE_SIZE.
        File first = EditScreens.clip("a.mp4", "-f", "lavfi", "-i", "testsrc=size=256x144:rate=15", "-f", "lavfi",
                "-i", "sine", "-t", "2.4", "-pix_fmt", "yuv420p");
        File second = EditScreens.clip("b.mp4", "-f", "lavfi", "-i", "testsrc=size=176x144:rate=15", "-f", "lavfi",
                "-i", "sine", "-t", "3.2", "-pix_fmt", "yuv420p");
        EditVideoFragment editor = (EditVideoFragment) pickAndJoin(first, second);
        assertTrue(editor.requireArguments().getBoolean("MULTIPLE_SIZE"));

        // 0-1.2 s at 0.5x and 2-4 s at 2x
        EditScreens.click(editor.binding.funEffectView);
        // Thumb positions are in milliseconds, and the range is set before the speed so that
        // txtEffectAdd records both as one part.
        editor.binding.rangeSlider.setThumbPositions(0, 1200);
        editor.binding.speedSeekBar.setProgress(1);
        EditScreens.click(editor.binding.txtEffectAdd);
        // The second part covers 2.0 to 4.0 s of the 5.6 s joined file.
        editor.binding.rangeSlider.setThumbPositions(2000, 4000);
        editor.binding.speedSeekBar.setProgress(7);
        EditScreens.click(editor.binding.txtEffectAdd);
        // The current file is kept so its replacement by the sped-up output can be detected.
        File joined = editor.currentVideo;
        EditScreens.click(editor.binding.txtSpeedSlow);
        // Applying speed writes a new file. The wait also needs the dialog queue to be empty so no
        // progress dialog is still open when saving.
        runUntil(() -> !editor.currentVideo.equals(joined) && editor.dialogQueue.isEmpty());

        EditScreens.click(editor.binding.saveButton);
        Fragment holder = editor.requireParentFragment();
        // Saving shows the preview screen in the holder's container, and its argument names the
        // saved file.
        runUntil(() -> child(holder, ViewIds.container) instanceof AlroLioPreviewVideoFragment);
        File saved = new File(child(holder, ViewIds.container).requireArguments().getString("KEY_PREVIEW_VIDEO_STUDIO"));
        assertEquals(new File(FileUtilsKt.createChildFolder("Editor_Video")), saved.getParentFile());
        // 0 to 1.2 s at half speed lasts 2.4 s, 1.2 to 2.0 s stays 0.8 s, 2 to 4 s at double speed
        // lasts 1.0 s, and 4.0 to 5.6 s stays 1.6 s: 5.8 s in all.
        assertEquals(1.2 / 0.5 + 0.8 + 2 / 2.0 + 1.6, EditScreens.duration(saved), 0.25);
    }

    /** Home → slow-motion card → the picker, both videos picked → Next: the editor on the joined file. */
    private static Fragment pickAndJoin(File first, File second) throws Exception {
        MainActivity main = EditScreens.subscribe(EditScreens.start());
        main.findViewById(ViewIds.ccSlowMotion).performClick();
        // The slow-motion holder uses ViewIds.container rather than framentMain, and three entries
        // means the camera row plus both clips.
        runUntil(() -> currentFragment(main) instanceof SlowMotionHolderFragment
                && child(currentFragment(main), ViewIds.container) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) child(currentFragment(main), ViewIds.container)).getVideoViewModel().videos.size() == 3);
        Fragment holder = currentFragment(main);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) child(holder, ViewIds.container);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        runUntil(() -> all.getChildCount() == 3);
        for (File video : new File[]{first, second}) {
            // Each file's row is found by path, so the picks are checked first then second
            // whatever the list's order.
            int row = picker.getVideoViewModel().videos.get(1).path.equals(video.getPath()) ? 1 : 2;
            ((MediaItemBinding) DataBindingUtil.getBinding(all.getChildAt(row))).ivSelected.performClick();
            // Each check is allowed to finish before the next, so videoList keeps the order first,
            // second.
            shadowOf(Looper.getMainLooper()).idle();
        }
        runUntil(() -> picker.getVideoViewModel().videoList.getValue().size() == 2);

        main.findViewById(ViewIds.mBtnNext).performClick();
        // The editor appears only after the join, so the wait also covers the join.
        runUntil(() -> child(holder, ViewIds.container) instanceof EditVideoFragment);
        return child(holder, ViewIds.container);
    }
}
