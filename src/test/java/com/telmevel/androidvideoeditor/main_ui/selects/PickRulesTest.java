/*
 * Tests two cutter rules using one picked video. pickOne opens the cutter's picker and waits until
 * it lists the camera row and the test's single video and has a preview set. It then checks that
 * video's row and waits until videoList holds it. One test presses the duplicate button until the
 * ten-clip limit refuses a clip. The other goes on with a 2 s clip and expects only a warning
 * dialog, with no output written and the drag-drop screen kept.
 */
package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.base.ViewIds;
import app.dragdrop.ui.VideoDragDropFragment;
import app.ui.binding.MediaItemBinding;
import app.util.FileUtilsKt;

/** The cutter's rules: at most 10 clips, and less than 5 s of video only shows a warning. */
@RunWith(RobolectricTestRunner.class)
public class PickRulesTest {

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    /** Home → cutter → its picker, once it lists the test's one video; the video's row is checked. */
    private static SelectVideoTypeOneFragment pickOne(MainActivity main, File video) throws Exception {
        // The cutter's picker lives in the holder's framentMain container, so it is reached
        // through child() and not as the current fragment.
        main.findViewById(ViewIds.ccVideoCuter).performClick();
        runUntil(() -> currentFragment(main) instanceof VideoCuterHolderFragment
                && child(currentFragment(main), ViewIds.framentMain) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) child(currentFragment(main), ViewIds.framentMain)).getVideoViewModel().videos.size() == 2);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) child(currentFragment(main), ViewIds.framentMain);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        // Waiting for currentVideo ensures the picker has a previewed video, which the duplicate
        // button in the first test adds again.
        runUntil(() -> all.getChildCount() == 2 && picker.currentVideo != null);
        // Index 1 is the first entry after the camera row, and it must be the test's only file.
        assertEquals(video.getPath(), picker.getVideoViewModel().videos.get(1).path);
        ((MediaItemBinding) DataBindingUtil.getBinding(all.getChildAt(1))).ivSelected.performClick();
        // The check is applied asynchronously, so the test waits for videoList to hold the one
        // pick.
        runUntil(() -> picker.getVideoViewModel().videoList.getValue().size() == 1);
        return picker;
    }

    @Test
    public void anEleventhClipIsRefused() throws Exception {
        // One 1 s video; only the clip count matters in this test.
        File video = PickTestSupport.video("a.mp4", 1);
        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "cutter");
        SelectVideoTypeOneFragment picker = pickOne(main, video);

        // the duplicate button adds the previewed video again, up to ten clips
        for (int i = 2; i <= 11; i++) {
            // Ten presses try to take the list from one clip to eleven, so only the last press
            // should be refused.
            main.findViewById(ViewIds.rlDuplicate).performClick();
            // Each press is allowed to finish before the next, so the limit check sees the count
            // that press produced.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list stops at ten clips, and the refused press leaves a toast.
        assertEquals(10, picker.getVideoViewModel().videoList.getValue().size());
        assertEquals("Maximum 10 videos", ShadowToast.getTextOfLatestToast());
        assertEquals("9", ((TextView) main.findViewById(ViewIds.mTextCount)).getText().toString());
    }

    @Test
    public void lessThanFiveSecondsOnlyWarns() throws Exception {
        // A single 2 s clip is under the 5 s total that triggers the warning.
        File video = PickTestSupport.video("a.mp4", 2);
        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "cutter");
        pickOne(main, video);
        main.findViewById(ViewIds.mBtnNext).performClick();
        Fragment holder = currentFragment(main);
        runUntil(() -> child(holder, ViewIds.framentMain) instanceof VideoDragDropFragment);
        VideoDragDropFragment dragDrop = (VideoDragDropFragment) child(holder, ViewIds.framentMain);
        assertEquals("Next (1)", dragDrop.bindingDragDro.btnCountSelectVideo.getText().toString());

        dragDrop.bindingDragDro.btnCountSelectVideo.performClick();
        // The dialog is shown asynchronously after the click, so the test waits for it to exist
        // and be showing.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(warning.findViewById(ViewIds.txtAccept) != null);
        // Accepting only closes the dialog.
        warning.findViewById(ViewIds.txtAccept).performClick();
        assertFalse(warning.isShowing());
        // nothing was converted, and the drag-drop screen stays
        assertEquals(0, new File(FileUtilsKt.createChildFolder("Editor_Temp")).list().length);
        assertTrue(child(holder, ViewIds.framentMain) instanceof VideoDragDropFragment);
    }
}
