package com.telmevel.androidvideoeditor.main_ui.selects;

import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.await;
import static com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.main_ui.home.HomeFragment;
import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.base.ViewIds;

/** J4 in a single-video mode: Home's crop card, the picker lists the device's videos, one goes to crop. */
@RunWith(RobolectricTestRunner.class)
public class PickSingleTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    @Test
    public void cropCardListsVideosAndHandsThePickedOneToCrop() throws Exception {
        File first = PickTestSupport.video("a.mp4", 1);
        File second = PickTestSupport.video("b.mp4", 2);
        PickTestSupport.unlockToday("crop");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main) instanceof HomeFragment);
        main.findViewById(ViewIds.ccCropVideo).performClick();
        await(() -> shown(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) shown(main)).getVideoViewModel().videos.size() == 3);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) shown(main);
        RecyclerView all = main.findViewById(ViewIds.rcvFirstListVideo2);
        // the camera's blank row first, then the device's videos
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("", picker.getVideoViewModel().videos.get(0).path);

        int row = picker.getVideoViewModel().videos.get(1).path.equals(first.getPath()) ? 1 : 2;
        await(() -> all.getChildCount() == 3);
        all.getChildAt(row).performClick();
        await(() -> picker.getVideoViewModel().videoList.getValue().size() == 1
                && picker.getVideoViewModel().videoList.getValue().get(0).path.equals(first.getPath()));
        assertTrue(picker.getVideoViewModel().videos.get(row).isSelected.get());
        // its preview's seek bar spans the clip and the end label shows its length from the start
        assertEquals(1000, ((SeekBar) main.findViewById(ViewIds.seekBarSelect)).getMax(), 150);
        assertEquals("00:01", ((TextView) main.findViewById(ViewIds.mTimeVideoEnd)).getText().toString());

        main.findViewById(ViewIds.mBtnNext).performClick();
        await(() -> shown(main) instanceof VideoCropFragment);
        assertTrue(shown(main) instanceof VideoCropFragment);
        assertEquals(first.getPath(), ((VideoCropFragment) shown(main)).getAudioViewModel().videoPath.getValue());
    }

    @Test
    public void albumsTabListsFoldersAndAFolderItsVideos() throws Exception {
        File video = PickTestSupport.video("a.mp4", 1);
        PickTestSupport.unlockToday("reverse");
        RuntimeEnvironment.getApplication().getSharedPreferences("VideoEditor", android.content.Context.MODE_PRIVATE)
                .edit().putString("Status_Subscription", "Free_Trial").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main) instanceof HomeFragment);
        main.findViewById(ViewIds.ccReverseVideo).performClick();
        await(() -> shown(main) instanceof SelectVideoTypeOneFragment
                && ((SelectVideoTypeOneFragment) shown(main)).getVideoViewModel().folderItems.size() == 1);
        SelectVideoTypeOneFragment picker = (SelectVideoTypeOneFragment) shown(main);
        RecyclerView albums = main.findViewById(ViewIds.rcvSecondListVideo);
        assertFalse(albums.isShown());

        main.findViewById(ViewIds.tabAlbum).performClick();
        await(() -> albums.getChildCount() == 1);
        assertTrue(albums.isShown());
        assertFalse(main.findViewById(ViewIds.rcvFirstListVideo2).isShown());

        albums.getChildAt(0).performClick();
        RecyclerView folder = main.findViewById(ViewIds.rcvThirdListVideo);
        await(() -> folder.getChildCount() == 1);
        assertTrue(folder.isShown());
        assertEquals(video.getPath(), picker.getVideoViewModel().videoItems.get(0).path);
        assertEquals(video.getParentFile().getName(), picker.getVideoViewModel().selectedFolder.getValue());

        // back returns to the albums
        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> albums.isShown());
        assertTrue(albums.isShown());
        assertFalse(folder.isShown());
    }
}
