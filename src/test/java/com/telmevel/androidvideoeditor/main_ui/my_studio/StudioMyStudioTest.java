/*
 * Drives My Studio as a user reaches it from Home's View all. The test writes one video into
 * Editor_Video and one mp3 into Editor_Mp3, and checks that each tab lists one item. It then works
 * the mp3 row: a tap plays it, its Play button toggles playback, and its More menu renames the
 * file, shares it through a chooser, and deletes it. Helpers find the first row's buttons by
 * content description and read the menu from the current AlroLioFragment's menuPopup field.
 */
package com.telmevel.androidvideoeditor.main_ui.my_studio;

import static com.telmevel.androidvideoeditor.EditScreens.currentFragment;
import static com.telmevel.androidvideoeditor.EditScreens.ffmpeg;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.base.ViewIds;
import app.ui.dialog.DeleteDialog;
import app.ui.dialog.RenameDialog;
import app.util.FileUtilsKt;
import com.telmevel.androidvideoeditor.main_ui.selects.PickTestSupport;

/** J16, My Studio from Home's "View all": the outputs listed, an mp3 renamed, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class StudioMyStudioTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PickTestSupport.setUp();
    }

    /**
     * Returns -1 while the list or its adapter is missing, so a wait for 0 passes only on an empty
     * list that exists, not on a screen still loading.
     */
    private static int count(MainActivity main, int listId) {
        RecyclerView list = main.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void listsOutputsAndRenamesSharesDeletesAnMp3() throws Exception {
        File video = new File(FileUtilsKt.createChildFolder("Editor_Video"), "crop_video_1.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", video.getPath());
        File mp3 = new File(FileUtilsKt.createChildFolder("Editor_Mp3"), "song.mp3");
        // One second of 440 Hz sine saved as song.mp3, the row the rest of the test works on.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440", "-t", "1", mp3.getPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Pending start-up work runs before the tap on View all.
        main.findViewById(ViewIds.txtViewAll).performClick();
        runUntil(() -> count(main, ViewIds.rcvMyVideo) == 1);
        assertEquals(1, count(main, ViewIds.rcvMyVideo));
        assertTrue(main.findViewById(ViewIds.rcvMyVideo).isShown());

        // the MP3 tab lists Editor_Mp3
        main.findViewById(ViewIds.txtMp3).performClick();
        // Also waits for one laid-out child, since the row is later taken with getChildAt(0).
        runUntil(() -> count(main, ViewIds.rcvMp3) == 1 && ((RecyclerView) main.findViewById(ViewIds.rcvMp3)).getChildCount() == 1);
        assertTrue(main.findViewById(ViewIds.rcvMp3).isShown());

        // a tap plays the row; its play button stops it, and plays it again
        View row = ((RecyclerView) main.findViewById(ViewIds.rcvMp3)).getChildAt(0);
        row.performClick();
        runUntil(() -> studio(main).player.isPlaying());
        findByDescription(row, "Play").performClick();
        // Read right after the tap with no wait, so the play button has to stop playback
        // synchronously.
        assertFalse(studio(main).player.isPlaying());
        findByDescription(row, "Play").performClick();
        assertTrue(studio(main).player.isPlaying());

        // rename through the row's menu
        moreButton(main).performClick();
        PopupMenu menu = popup(main);
        // Selects the menu item directly rather than clicking a shown popup.
        menu.getMenu().performIdentifierAction(R.id.item_rename, 0);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename instanceof RenameDialog);
        ((EditText) rename.findViewById(ViewIds.edtRename)).setText("tune");
        // Accepting renames song.mp3 to tune.mp3 in the same folder.
        rename.findViewById(ViewIds.txtAccept).performClick();
        File renamed = new File(mp3.getParentFile(), "tune.mp3");
        // the list is loaded again and shows the new name
        runUntil(() -> renamed.exists() && studio(main).getViewModel3().mp3s.size() == 1
                && studio(main).getViewModel3().mp3s.get(0).path.equals(renamed.getPath()));
        assertTrue(renamed.exists());
        // The old file must be gone, so the rename is a move, not a copy.
        assertFalse(mp3.exists());

        // share: ACTION_SEND with the FileProvider's content uri of the renamed file
        moreButton(main).performClick();
        popup(main).getMenu().performIdentifierAction(R.id.item_share, 0);
        // The chooser wraps the ACTION_SEND intent, which carries the file as EXTRA_STREAM.
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.telmevel.androidvideoeditor.provider", uri.getAuthority());
        // Checked by suffix because the leading part of the path depends on the provider's folder
        // mapping.
        assertTrue(uri.getPath().endsWith("tune.mp3"));

        // delete
        moreButton(main).performClick();
        popup(main).getMenu().performIdentifierAction(R.id.item_delete, 0);
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof DeleteDialog);
        delete.findViewById(ViewIds.txtDelete).performClick();
        // Waits for 0, not -1, so the list must still exist and be empty.
        runUntil(() -> count(main, ViewIds.rcvMp3) == 0);
        assertFalse(renamed.exists());
        assertEquals(0, count(main, ViewIds.rcvMp3));
    }

    /**
     * Needs the first row to be laid out; the row's More button is found by its description.
     */
    private static View moreButton(MainActivity main) {
        RecyclerView list = main.findViewById(ViewIds.rcvMp3);
        View row = list.getChildAt(0);
        return findByDescription(row, "More");
    }

    /**
     * A depth-first search that checks the view itself before its children and returns the first
     * match, or null. A null description is compared as the empty string because
     * String.contentEquals throws on null.
     */
    private static View findByDescription(View view, String description) {
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Casts whatever fragment is current, so it fails with ClassCastException if My Studio is not
     * on screen.
     */
    private static AlroLioFragment studio(MainActivity main) {
        return (AlroLioFragment) currentFragment(main);
    }

    private static PopupMenu popup(MainActivity main) {
        // Fails the test plainly if the menu was never created, before any use of it.
        assertNotNull(studio(main).menuPopup);
        return studio(main).menuPopup;
    }
}
