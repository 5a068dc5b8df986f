/*
 * Tests the picker in single-video modes and its albums tab. The crop test waits for both the
 * start's video load and the picker's own load to settle. It then picks one file by clicking its
 * row and checks the preview's seek bar and end label before handing the file to
 * VideoCropFragment. The call test drives the telephony call state and checks that the preview
 * pauses and resumes. The albums test opens the reverse card, switches to the folder list, opens
 * the only folder and goes back with the back dispatcher.
 */
package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.base.ViewIds;
import app.media.VideoItem;
import app.viewmodel3.MediaViewModel;

/** J4 in a single-video mode: Home's crop card, the picker lists the device's videos, one goes to crop. */
@RunWith(RobolectricTestRunner.class)
public class PickSingleTest {
    /**
     * Used to get the TelephonyManager whose shadow changes the call state.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    @Test
    public void cropCardListsVideosAndHandsThePickedOneToCrop() throws Exception {
        // Two clips of 1 s and 2 s. The 1 s one is picked so the preview's length can be checked
        // against it.
        File first = PickTestSupport.video("a.mp4", 1);
        File second = PickTestSupport.video("b.mp4", 2);

        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "crop");
        // the start's load of the phone's videos and the picker's own each select the newest one
        // when they land (200 ms on): the user picks once both have
        MediaViewModel media = main.getViewModel();
        // The start's own load of the device's videos must settle first, or its late result could
        // change the selection after the pick.
        runUntil(() -> media.getVideos().getValue() != null && !media.loading.getValue());
        // The list object is kept so a new load can be detected by identity, not by its contents.
        List<VideoItem> atStart = media.getVideos().getValue();
        main.findViewById(ViewIds.ccCropVideo).performClick();
        // Four conditions must all hold: the picker is shown, it lists three entries,
        // MediaViewModel has a new list and is not loading, and the picker's own view model is not
        // loading.
        runUntil(() -> currentFragment(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) currentFragment(main)).getVideoViewModel().videos.size() == 3
                && media.getVideos().getValue() != atStart && !media.loading.getValue()
                && !((SelectVideoTypeOneFragment) currentFragment(main)).getVideoViewModel().isLoading.getValue());
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) currentFragment(main);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        // the camera's blank row first, then the device's videos
        assertEquals(3, all.getAdapter().getItemCount());
        // Index 0 is the camera row, which stands for no file on the device.
        assertEquals("", picker.getVideoViewModel().videos.get(0).path);

        // The row holding the 1 s clip is found by path, since the order of the two files is not
        // fixed.
        int row = picker.getVideoViewModel().videos.get(1).path.equals(first.getPath()) ? 1 : 2;
        runUntil(() -> all.getChildCount() == 3);
        // In this mode clicking the row body picks it, and videoList then holds just that one
        // file.
        all.getChildAt(row).performClick();
        runUntil(() -> picker.getVideoViewModel().videoList.getValue().size() == 1
                && picker.getVideoViewModel().videoList.getValue().get(0).path.equals(first.getPath()));
        assertTrue(picker.getVideoViewModel().videos.get(row).isSelected.get());
        // its preview's seek bar spans the clip and the end label shows its length from the start
        assertEquals(1000, ((SeekBar) main.findViewById(ViewIds.seekBarSelect)).getMax(), 150);
        assertEquals("00:01", ((TextView) main.findViewById(ViewIds.mTimeVideoEnd)).getText().toString());

        main.findViewById(ViewIds.mBtnNext).performClick();
        runUntil(() -> currentFragment(main) instanceof VideoCropFragment);
        assertTrue(currentFragment(main) instanceof VideoCropFragment);
        // The crop screen's view model receives the picked file's path.
        assertEquals(first.getPath(), ((VideoCropFragment) currentFragment(main)).getAudioViewModel().videoPath.getValue());
    }

    @Test
    public void answeredCallKeepsThePreviewPausedUntilTheCallEnds() throws Exception {
        // A 5 s clip keeps the preview playing while the call states are changed.
        PickTestSupport.video("a.mp4", 5);

        MainActivity main = EditScreens.unlockForToday(EditScreens.start(), "crop");
        main.findViewById(ViewIds.ccCropVideo).performClick();
        // The test waits until the preview is playing so the pause can be seen.
        runUntil(() -> currentFragment(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) currentFragment(main)).getAppPlayer().isPlaying());
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) currentFragment(main);

        TelephonyManager telephony = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call should pause the preview at once.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertFalse(picker.getAppPlayer().isPlaying());
        // the user answers: the preview stays silent through the call and plays on when it ends
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(picker.getAppPlayer().isPlaying());
        // Only the return to idle resumes playback.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(picker.getAppPlayer().isPlaying());
    }

    @Test
    public void albumsTabListsFoldersAndAFolderItsVideos() throws Exception {
        File video = PickTestSupport.video("a.mp4", 1);

        // The reverse card is opened after subscribe() instead of the unlock used by the other
        // tests.
        MainActivity main = EditScreens.subscribe(EditScreens.start());
        main.findViewById(ViewIds.ccReverseVideo).performClick();
        // One folder item, since the test's only video lies in a single folder.
        runUntil(() -> currentFragment(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) currentFragment(main)).getVideoViewModel().folderItems.size() == 1);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) currentFragment(main);
        RecyclerView albums = main.findViewById(ViewIds.rcvSecondListVideo);
        // The albums list starts hidden behind the all-videos list.
        assertFalse(albums.isShown());

        main.findViewById(ViewIds.tabAlbum).performClick();
        runUntil(() -> albums.getChildCount() == 1);
        assertTrue(albums.isShown());
        assertFalse(main.findViewById(ViewIds.rcvFirstListVideo2).isShown());

        // Opening the folder fills the third list with that folder's videos and records the
        // folder's name.
        albums.getChildAt(0).performClick();
        RecyclerView folder = main.findViewById(ViewIds.rcvThirdListVideo);
        runUntil(() -> folder.getChildCount() == 1);
        assertTrue(folder.isShown());
        assertEquals(video.getPath(), picker.getVideoViewModel().videoItems.get(0).path);
        // The selected folder is the video's parent directory name.
        assertEquals(video.getParentFile().getName(), picker.getVideoViewModel().selectedFolder.getValue());

        // back returns to the albums
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back from a folder's list shows the albums list again and hides the folder list.
        runUntil(() -> albums.isShown());
        assertTrue(albums.isShown());
        assertFalse(folder.isShown());
    }
}
