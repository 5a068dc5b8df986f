/*
 * Robolectric tests for the slow-motion editor. Each makes a 3 s clip with ffmpeg and opens the
 * editor through the paywall, Home's slow-motion card and the picker's hand-over in openEditor. It
 * then drives a panel with clicks and checks currentVideo or the saved file by duration and stream
 * list. Edits finish in the background, so tests wait until currentVideo is a different file and
 * dialogQueue is empty. inContainer finds the current screen in the holder and is polled at every
 * step, and music comes from the phone's Music folder or a local catalogue server.
 */
package app.editvideo.ui;

import static com.telmevel.androidvideoeditor.EditScreens.duration;
import static com.telmevel.androidvideoeditor.EditScreens.ffmpeg;
import static com.telmevel.androidvideoeditor.EditScreens.ffprobe;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static com.telmevel.androidvideoeditor.EditScreens.streams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestAccount;
import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase;
import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;
import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;
import com.telmevel.androidvideoeditor.subs.SubMainActivity;
import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;
import com.telmevel.androidvideoeditor.videoslowmotion.SlowMotionHolderFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.base.ViewIds;
import app.music.ui.MusicFragment;
import app.ui.extract.ImageExtractFragment;
import app.ui.player.VideoPreviewFragment;
import app.util.AppConstants;
import app.util.FileUtilsKt;
import standin.music.MusicCatalogueServer;

/**
 * The slow-motion editor's jobs (J11 speed and save, J10 mute, J9 music, J15 images), from Home's
 * slow-motion card, paid for by the test's own purchase, through the picker's hand-over to the
 * editor; outputs checked with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class SlowEditorTest {
    /**
     * A fresh folder for each test, used for the store's files and removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        EditScreens.phone();
        // Resets the static database instance before each test so an instance from a previous test
        // is not reused.
        AppDatabase.instance = null;
    }

    @Test
    public void speedTwoHalvesTheDurationAndSaveShowsItInTheStudio() throws Exception {
        File clip = clip("clip.mp4", true);
        EditVideoFragment editor = openEditor(clip);

        editor.binding.funEffectView.performClick();
        assertEquals(View.VISIBLE, editor.binding.rangeSlider.getVisibility());
        runUntil(() -> editor.binding.loadImageList.getChildCount() > 0);
        // The assert treats progress 7 as double speed, turning 3 s into 1.5 s.
        editor.binding.speedSeekBar.setProgress(7);
        // The first click adds the part at that speed and the second renders the parts added so
        // far.
        editor.binding.txtEffectAdd.performClick();
        editor.binding.txtSpeedSlow.performClick();
        // Done when currentVideo is a new file and no dialog waits in the queue.
        runUntil(() -> !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());
        assertEquals(1.5, duration(editor.currentVideo), 0.15);
        assertEquals("video\naudio\n", streams(editor.currentVideo));

        // previewed full screen before saving, then back in the editor
        editor.binding.imgDoneView.performClick();
        runUntil(() -> inContainer() instanceof VideoPreviewFragment);
        // The full-screen preview receives the current file's path as its argument.
        assertEquals(editor.currentVideo.getPath(), inContainer().requireArguments().getString("PATH_VIDEO_PREVIEW"));
        ((VideoPreviewFragment) inContainer()).binding.btnBack.performClick();
        // Back must return to this same editor, resumed, before save is pressed.
        runUntil(() -> inContainer() == editor && editor.isResumed());

        editor.binding.saveButton.performClick();
        runUntil(() -> inContainer() instanceof AlroLioPreviewVideoFragment);
        // The studio preview's argument holds the saved path, which must sit in Editor_Video and
        // keep the 1.5 s length.
        File saved = new File(inContainer().requireArguments().getString("KEY_PREVIEW_VIDEO_STUDIO"));
        assertEquals(new File(FileUtilsKt.createChildFolder("Editor_Video")), saved.getParentFile());
        assertEquals(1.5, duration(saved), 0.15);
    }

    @Test
    public void partsAtAQuarterAndFourTimesRenderWithChainedAtempo() throws Exception {
        File clip = clip("clip.mp4", true);
        EditVideoFragment editor = openEditor(clip);

        editor.binding.funEffectView.performClick();
        // 0 to 1 s at progress 0, then 1 to 3 s at progress 15. The expected 4.5 s treats these as
        // a quarter and four times speed.
        editor.binding.rangeSlider.setThumbPositions(0, 1000);
        editor.binding.speedSeekBar.setProgress(0);
        editor.binding.txtEffectAdd.performClick();
        editor.binding.rangeSlider.setThumbPositions(1000, 3000);
        editor.binding.speedSeekBar.setProgress(15);
        editor.binding.txtEffectAdd.performClick();
        // a part that overlaps one with a speed is refused
        editor.binding.rangeSlider.setThumbPositions(500, 2000);
        editor.binding.txtEffectAdd.performClick();
        // The refused part adds neither a segment nor a marker, so two of each remain.
        assertEquals(2, editor.syncController.segments.size());
        assertEquals(2, editor.binding.markerView.getMarker().size());

        editor.binding.txtSpeedSlow.performClick();
        runUntil(() -> !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());
        // one second at a quarter speed lasts 4 s, two seconds at four times 0.5 s
        assertEquals(4.5, duration(editor.currentVideo), 0.2);
        assertEquals("video\naudio\n", streams(editor.currentVideo));
    }

    @Test
    public void muteDropsTheAudioAndASilentVideoStillChangesSpeed() throws Exception {
        File clip = clip("clip.mp4", true);
        EditVideoFragment editor = openEditor(clip);

        // Mute sets muted, drops the audio stream and shows its done button.
        editor.binding.funMuteView.performClick();
        runUntil(() -> editor.muted && editor.dialogQueue.isEmpty());
        assertEquals("video\n", streams(editor.currentVideo));
        assertEquals(View.VISIBLE, editor.binding.doneMuteButton.getVisibility());

        File muted = editor.currentVideo;
        editor.binding.funEffectView.performClick();
        // The speed change on the muted file still takes 3 s to 1.5 s and adds no audio stream.
        editor.binding.speedSeekBar.setProgress(7);
        editor.binding.txtEffectAdd.performClick();
        editor.binding.txtSpeedSlow.performClick();
        runUntil(() -> !editor.currentVideo.equals(muted) && editor.dialogQueue.isEmpty());
        assertEquals(1.5, duration(editor.currentVideo), 0.15);
        assertEquals("video\n", streams(editor.currentVideo));
    }

    @Test
    public void musicPickedFromTheDeviceIsMixedIn() throws Exception {
        // The clip has no audio, so any audio stream in the result comes from the song.
        File clip = clip("silent.mp4", false);
        File song = song();
        EditVideoFragment editor = openEditor(clip);

        RecyclerView files = deviceSongs(editor);
        files.getChildAt(0).findViewById(R.id.btnAdd).performClick();

        runUntil(() -> inContainer() == editor && !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());
        assertEquals("video\naudio\n", streams(editor.currentVideo));
        // The mix keeps the clip's 3 s although the song runs 5 s.
        assertEquals(3.0, duration(editor.currentVideo), 0.2);
        assertEquals(song, editor.musicAdapter.getFiles().get(0));
        assertEquals(View.VISIBLE, editor.binding.doneMusicButton.getVisibility());

        // Deleting the music puts the original clip file back as currentVideo.
        editor.binding.includedMusicFunc.deleteMusicText.performClick();
        assertEquals(clip, editor.currentVideo);
    }

    @Test
    public void deletingTheMusicAfterAMuteKeepsTheVideoSilent() throws Exception {
        File clip = clip("clip.mp4", true);
        song();
        EditVideoFragment editor = openEditor(clip);
        deviceSongs(editor).getChildAt(0).findViewById(R.id.btnAdd).performClick();
        runUntil(() -> inContainer() == editor && !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());

        // Music first, then mute; deleting the music afterwards must not bring any audio back.
        editor.binding.funMuteView.performClick();
        runUntil(() -> editor.muted && editor.dialogQueue.isEmpty());
        editor.binding.includedMusicFunc.deleteMusicText.performClick();

        assertEquals("video\n", streams(editor.currentVideo));
    }

    @Test
    public void storeMusicIsDownloadedAndMixedIn() throws Exception {
        File clip = clip("silent.mp4", false);
        File store = folder.newFolder("store");
        // The store serves one 5 s tone.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440", "-t", "5",
                new File(store, "Tone.mp3").getPath());
        try (MusicCatalogueServer server = MusicCatalogueServer.startForApp(store)) {
            EditVideoFragment editor = openEditor(clip);
            // the start's catalogue sync has filled the store's table
            runUntil(() -> main.database != null && storeRows(main.database) == 1);

            editor.binding.funMusicView.performClick();
            editor.binding.addMusicButton.performClick();
            runUntil(() -> inContainer() instanceof MusicFragment);
            RecyclerView rows = ((MusicFragment) inContainer()).getBinding().itemListRecycler;
            runUntil(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).findViewById(R.id.imgDownload).performClick();
            // Done once the list still has its single row and that row shows its add button.
            runUntil(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.imgAdd).getVisibility() == View.VISIBLE);
            rows.getChildAt(0).findViewById(R.id.imgAdd).performClick();

            runUntil(() -> inContainer() == editor && !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());
            // The mixed song is the downloaded file itself, untrimmed at 5 s.
            File music = editor.musicAdapter.getFiles().get(0);
            assertEquals(new File(FileUtilsKt.getDownloadMusicDir(), "Tone.mp3"), music);
            assertEquals(5.0, duration(music), 0.2);
            assertEquals("video\naudio\n", streams(editor.currentVideo));
        }
    }

    @Test
    public void musicTrimmedInThePickerIsCutAndMixedIn() throws Exception {
        File clip = clip("silent.mp4", false);
        File song = song();
        EditVideoFragment editor = openEditor(clip);

        RecyclerView files = deviceSongs(editor);
        // playing the song opens its range bar; the user drags both ends inwards
        RangeSeekBar range = playSong(files);
        // Presses at a fifth and at 3.2 fifths of the bar's width. The asserts only require the
        // start to be above 0 and the end below 5000 ms.
        drag(range, range.getWidth() / 5f);
        drag(range, range.getWidth() * 3.2f / 5);
        int kept = range.getMaxThumbValue() - range.getMinThumbValue();
        assertTrue(range.getMinThumbValue() > 0 && range.getMaxThumbValue() < 5000);
        files.getChildAt(0).findViewById(R.id.btnAdd).performClick();

        runUntil(() -> inContainer() == editor && !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());
        File trimmed = editor.musicAdapter.getFiles().get(0);
        // The trimmed copy is named song_ and ends in .mp3, and it lasts kept milliseconds within
        // 0.3 s.
        assertTrue(trimmed.getName(), trimmed.getName().startsWith("song_") && trimmed.getName().endsWith(".mp3"));
        assertEquals(kept / 1000.0, duration(trimmed), 0.3);
        assertEquals("video\naudio\n", streams(editor.currentVideo));
    }

    @Test
    public void musicShortenedAtItsEndInThePickerIsCut() throws Exception {
        File clip = clip("silent.mp4", false);
        song();
        EditVideoFragment editor = openEditor(clip);

        RecyclerView files = deviceSongs(editor);
        // only the end thumb is dragged inwards
        RangeSeekBar range = playSong(files);
        // A single press at 3.2 fifths of the width; the start must stay at 0 and under 4 s must
        // be kept.
        drag(range, range.getWidth() * 3.2f / 5);
        int kept = range.getMaxThumbValue();
        assertTrue(range.getMinThumbValue() == 0 && kept < 4000);
        files.getChildAt(0).findViewById(R.id.btnAdd).performClick();

        runUntil(() -> inContainer() == editor && !editor.currentVideo.equals(clip) && editor.dialogQueue.isEmpty());
        assertEquals(kept / 1000.0, duration(editor.musicAdapter.getFiles().get(0)), 0.3);
    }

    /** A 5 s tone in the phone's Music folder. */
    private static File song() throws Exception {
        // 5 s of a 440 Hz tone, which deviceSongs expects as the only listed song.
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        song.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440", "-t", "5", song.getPath());
        return song;
    }

    /** The editor's music panel opens the picker on the phone's songs, which list the test's one song. */
    private RecyclerView deviceSongs(EditVideoFragment editor) throws Exception {
        editor.binding.funMusicView.performClick();
        editor.binding.addMusicButton.performClick();
        runUntil(() -> inContainer() instanceof MusicFragment);
        MusicFragment picker = (MusicFragment) inContainer();
        // headerLayout switches the picker to the phone's songs. The wait needs exactly one
        // adapter item and one laid-out row.
        picker.getBinding().headerLayout.performClick();
        RecyclerView files = picker.getBinding().fileListRecycler;
        runUntil(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1 && files.getChildCount() == 1);
        return files;
    }

    /** Plays the listed song, which opens its range bar, and gives that bar once it is laid out. */
    private static RangeSeekBar playSong(RecyclerView files) throws Exception {
        // A click plays the song and reveals item_child. The bar is returned once it has width,
        // since the drag positions come from it.
        files.getChildAt(0).performClick();
        runUntil(() -> files.getChildCount() == 1 && files.getChildAt(0).findViewById(R.id.item_child).getVisibility() == View.VISIBLE);
        RangeSeekBar range = files.getChildAt(0).findViewById(R.id.rangebar);
        runUntil(() -> range.getWidth() > 0);
        return range;
    }

    private static int storeRows(AppDatabase database) {
        // Counts apiMusic rows directly. A cursor with no first row counts as 0, and the cursor is
        // closed on return.
        try (android.database.Cursor count = database.query("SELECT COUNT(*) FROM apiMusic", null)) {
            return count.moveToFirst() ? count.getInt(0) : 0;
        }
    }

    private static void drag(View view, float x) {
        long now = android.os.SystemClock.uptimeMillis();
        // A press and a release at the same x, at y 1, with no move between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void extractImagesListsOneImageASecond() throws Exception {
        File clip = clip("clip.mp4", true);
        EditVideoFragment editor = openEditor(clip);

        editor.binding.funExtractView.performClick();
        assertEquals(View.VISIBLE, editor.binding.relativeExtractLayout.getVisibility());
        editor.binding.txtExtract.performClick();
        runUntil(() -> inContainer() instanceof ImageExtractFragment);
        ImageExtractFragment images = (ImageExtractFragment) inContainer();
        // Three .jpg files for the 3 s clip, one a second, counted both in image_path and in the
        // adapter; the first must be MJPEG.
        File folder = new File(images.requireArguments().getString("image_path"));
        File[] jpgs = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(3, jpgs.length);
        assertEquals(3, images.binding.rvImageExtract.getAdapter().getItemCount());
        assertTrue(ffprobe(jpgs[0], "stream=codec_name").contains("mjpeg"));
    }

    /** Paywall with the test's purchase → Home → slow-motion card → picker → editor. */
    private EditVideoFragment openEditor(File clip) throws Exception {
        // The test purchase lets the paywall start the next activity, whose intent is then used to
        // build MainActivity.
        BillingTestAccount.addPurchase(app, AppConstants.YEARLY_SKU, "token-slow");
        SubMainActivity paywall = Robolectric.buildActivity(SubMainActivity.class).setup().get();
        runUntil(() -> shadowOf(paywall).peekNextStartedActivity() != null);
        Intent next = shadowOf(paywall).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A condition that is always true gives the new activity one pass of runUntil before the
        // card is clicked.
        runUntil(() -> true);
        main.findViewById(ViewIds.ccSlowMotion).performClick();
        runUntil(() -> inContainer() instanceof SelectVideoTypeOneFragment);
        // the picker's hand-over once its selection is merged into one file
        ((SelectVideoTypeOneFragment) inContainer()).navigateToEdit(clip.getPath());
        // The editor is returned only once it is in the container and resumed.
        runUntil(() -> inContainer() instanceof EditVideoFragment && inContainer().isResumed());
        return (EditVideoFragment) inContainer();
    }

    /** What the slow-motion holder shows in its container. */
    private Fragment inContainer() {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        Fragment top = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Null unless the primary navigation fragment is the slow-motion holder, so the polls
        // simply retry.
        if (!(top instanceof SlowMotionHolderFragment)) {
            return null;
        }
        return top.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static File clip(String name, boolean audio) throws Exception {
        // 3 s 320x240 clips at 25 fps. With audio a default sine input is added, and without it
        // only the video input is used.
        if (audio) {
            return EditScreens.clip(name, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
                    "-i", "sine", "-t", "3", "-pix_fmt", "yuv420p");
        }
        return EditScreens.clip(name, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "3", "-pix_fmt", "yuv420p");
    }
}
