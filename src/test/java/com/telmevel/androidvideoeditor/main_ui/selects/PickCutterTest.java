/*
 * Tests the cutter mode from its picker to the editor. openPicker clicks Home's cutter card and
 * waits until the cutter holder's framentMain container shows the picker with the camera row and
 * two videos. The picks are then checked in order and sent on with Next to the drag-drop screen,
 * and its button leads to EditVideoFragment. That editor's "path" argument names the merged file,
 * which is checked for duration, order by frame colour, and audio and video streams.
 */
package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.brinomex.VideoCuterHolderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.base.ViewIds;
import app.dragdrop.ui.VideoDragDropFragment;
import app.editor.playback.EditVideoFragment;
import app.ui.binding.MediaItemBinding;

/** J6: the cutter's picker takes two videos, the drag-drop screen reorders them and merges them. */
@RunWith(RobolectricTestRunner.class)
public class PickCutterTest {

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    /** Home's cutter card opens the cutter's picker, once it lists the camera and the two videos. */
    private static SelectVideoTypeOneFragment openPicker(MainActivity main) throws Exception {
        // The cutter's picker sits inside VideoCuterHolderFragment, so it is found through child()
        // on the holder's framentMain container, not as the activity's current fragment.
        main.findViewById(ViewIds.ccVideoCuter).performClick();
        // Three entries means the camera row plus both test videos, and the list must be loaded
        // before rows can be matched to files.
        runUntil(() -> currentFragment(main) instanceof VideoCuterHolderFragment
                && child(currentFragment(main), ViewIds.framentMain) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) child(currentFragment(main), ViewIds.framentMain)).getVideoViewModel().videos.size() == 3);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        // The adapter's rows are laid out after the list fills, so the test also waits for three
        // child views.
        runUntil(() -> all.getChildCount() == 3);
        return (SelectVideoTypeOneFragment) child(currentFragment(main), ViewIds.framentMain);
    }

    @Test
    public void twoPickedVideosReorderedMergeIntoTheEditorsInput() throws Exception {
        // Solid red and blue clips of 2.5 s and 3.2 s let a frame's colour show which clip a point
        // in the merged file came from.
        File red = PickTestSupport.colourVideo("red.mp4", "red", 2.5);
        File blue = PickTestSupport.colourVideo("blue.mp4", "blue", 3.2);

        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "cutter");
        SelectVideoTypeOneFragment picker = openPicker(main);
        // The holder is kept because each later screen replaces only the fragment inside its
        // container.
        Fragment holder = currentFragment(main);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);

        // red first, then blue: each row's check mark
        for (File video : new File[]{red, blue}) {
            // The test does not fix the order of the two files in the list, so the row is found by
            // path. With the list as [camera, blue, red], red goes to row 2 and blue to row 1.
            int row = picker.getVideoViewModel().videos.get(1).path.equals(video.getPath()) ? 1 : 2;
            ((MediaItemBinding) DataBindingUtil.getBinding(all.getChildAt(row))).ivSelected.performClick();
            // Each check is allowed to finish before the next one, so videoList receives red and
            // then blue in that order.
            shadowIdle();
        }
        runUntil(() -> picker.getVideoViewModel().videoList.getValue().size() == 2);
        assertEquals(red.getPath(), picker.getVideoViewModel().videoList.getValue().get(0).path);
        assertEquals(blue.getPath(), picker.getVideoViewModel().videoList.getValue().get(1).path);

        main.findViewById(ViewIds.mBtnNext).performClick();
        runUntil(() -> child(holder, ViewIds.framentMain) instanceof VideoDragDropFragment);
        VideoDragDropFragment dragDrop = (VideoDragDropFragment) child(holder, ViewIds.framentMain);
        // The drag-drop button shows the number of picked clips, and the adapter holds one row for
        // each.
        assertEquals("Next (2)", dragDrop.bindingDragDro.btnCountSelectVideo.getText().toString());
        assertEquals(2, dragDrop.bindingDragDro.recyclerViewDrag.getAdapter().getItemCount());

        // the drag of the second row above the first, as the touch helper reports it
        dragDrop.onItemMoved(1, 0);
        // Moving row 1 to position 0 puts blue first in listVideoSelect, the order the merge is
        // expected to follow.
        assertEquals(blue.getPath(), dragDrop.listVideoSelect.get(0).path);

        // This click starts the merge, and the editor only appears once it has finished.
        dragDrop.bindingDragDro.btnCountSelectVideo.performClick();
        runUntil(() -> child(holder, ViewIds.framentMain) instanceof EditVideoFragment);
        Fragment editor = child(holder, ViewIds.framentMain);
        assertTrue(editor instanceof EditVideoFragment);
        String path = editor.getArguments().getString("path");
        assertNotNull(path);
        File merged = new File(path);
        assertTrue(merged.exists());
        // The merged length should be the sum of the clips, 2.5 + 3.2 = 5.7 s here, within 0.3 s.
        assertEquals(EditScreens.duration(red) + EditScreens.duration(blue), EditScreens.duration(merged), 0.3);
        // Half a second in falls inside the first clip. A blue mean colour means blue above 150
        // and red below 100.
        int[] first = PickTestSupport.pixel(merged, 0.5);
        assertTrue("blue comes first", first[2] > 150 && first[0] < 100);
        // Half a second before the end falls inside the last clip, which should be red.
        int[] last = PickTestSupport.pixel(merged, EditScreens.duration(merged) - 0.5);
        assertTrue("red comes last", last[0] > 150 && last[2] < 100);
    }

    /**
     * Runs the tasks waiting on the main looper so that a click's effects land before the test
     * goes on.
     */
    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void clipsWithoutSoundGetASilentTrackBeforeTheEditor() throws Exception {
        // Both clips have video and no sound track.
        File first = PickTestSupport.silentVideo("a.mp4", 2.5);
        File second = PickTestSupport.silentVideo("b.mp4", 3.2);

        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "cutter");
        SelectVideoTypeOneFragment picker = openPicker(main);
        Fragment holder = currentFragment(main);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        // Rows 1 and 2 are checked in list order, since this test does not depend on which clip
        // comes first.
        for (int row = 1; row <= 2; row++) {
            ((MediaItemBinding) DataBindingUtil.getBinding(all.getChildAt(row))).ivSelected.performClick();
            shadowIdle();
        }
        runUntil(() -> picker.getVideoViewModel().videoList.getValue().size() == 2);
        main.findViewById(ViewIds.mBtnNext).performClick();
        runUntil(() -> child(holder, ViewIds.framentMain) instanceof VideoDragDropFragment);
        ((VideoDragDropFragment) child(holder, ViewIds.framentMain)).bindingDragDro.btnCountSelectVideo.performClick();
        runUntil(() -> child(holder, ViewIds.framentMain) instanceof EditVideoFragment);

        File edited = new File(child(holder, ViewIds.framentMain).getArguments().getString("path"));
        // streams() lists the file's stream types one per line, so a video stream followed by an
        // audio stream shows a track was added to clips that had none.
        assertEquals("video\naudio\n", EditScreens.streams(edited));
        assertEquals(EditScreens.duration(first) + EditScreens.duration(second), EditScreens.duration(edited), 0.3);
    }
}
