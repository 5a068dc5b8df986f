/*
 * Robolectric tests that walk the video cutter the way a user taps through it, then check the
 * written files with ffmpeg and ffprobe. Each test builds a short clip with a test pattern and a
 * tone, and opens the editor through openEditor. It then edits with clicks and synthetic drags,
 * and most save through save, which also checks the output folder and the preview. Waits poll app
 * state with runUntil and awaitValue instead of sleeping, and inFrame is the lookup every step
 * uses to find the current screen inside the cutter holder.
 */
package app.editor.playback;

import static com.telmevel.androidvideoeditor.EditScreens.clip;
import static com.telmevel.androidvideoeditor.EditScreens.duration;
import static com.telmevel.androidvideoeditor.EditScreens.ffmpeg;
import static com.telmevel.androidvideoeditor.EditScreens.ffprobe;
import static com.telmevel.androidvideoeditor.EditScreens.runUntil;
import static com.telmevel.androidvideoeditor.EditScreens.streams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.EditScreens;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.brinomex.VideoCuterHolderFragment;
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase;
import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import app.base.ViewIds;
import app.brinomex.music.MusicFragment;
import app.brinomex.preview.PreviewFragment;
import app.music.db.MusicDaoImpl;
import app.ui.binding.ImageItemBinding;
import app.util.FileUtilsKt;
import standin.music.MusicCatalogueServer;

/**
 * The cutter (J6 to J10) as a user goes: Home's cutter card (unlocked for the day), the picker,
 * drag-drop's next into the editor; each edit, then save to Editor_Video and the result preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CutEditorTest {
    /**
     * The test application, used for string resources, the cache folder and the activity started
     * by the share click.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openEditor; inFrame and the back-press tests read it, so openEditor has to run first
     * in every test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        EditScreens.phone();
    }

    // Media (Debian's ffmpeg)

    /** A test pattern with a mono tone, in the phone's camera folder. */
    private static File video(String name, int seconds) throws Exception {
        // testsrc gives a 160x120 pattern at 10 fps and sine a 440 Hz tone. -t caps the length and
        // -shortest stops at the shorter input, so both streams last about the given seconds.
        return clip(name, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-shortest");
    }

    /** A mono tone as an mp3, in the given folder. */
    private static File song(File folder, String name) throws Exception {
        File file = new File(folder, name);
        folder.mkdirs();
        // Eight seconds of a 1 kHz tone. The music tests rely on this length, for example dragging
        // the end thumb to 5 s must leave the song more than a second short.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=1000", "-t", "8", file.getPath());
        return file;
    }

    private static <T> T awaitValue(Supplier<T> value) throws InterruptedException {
        // Polls until the supplier gives non-null, then calls it once more for the result, so the
        // supplier must keep returning that object once it appears.
        runUntil(() -> value.get() != null);
        return value.get();
    }

    // The way in and out

    /** The screen in the cutter holder's frame. */
    private Fragment inFrame() {
        // Walks the nav host to its primary child and, only when that is the cutter holder,
        // returns the fragment in its framentMain frame. Null at any step means the screen is not
        // there yet, which lets the callers poll.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        Fragment holder = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return holder instanceof VideoCuterHolderFragment ? holder.getChildFragmentManager().findFragmentById(R.id.framentMain) : null;
    }

    /** Home's cutter card, the video's check mark in the picker, next, drag-drop's next: the editor. */
    private EditVideoFragment openEditor(File source) throws Exception {
        main = EditScreens.unlockForToday(EditScreens.start(), "cutter");
        // The card is clicked only once it exists and is shown, so the tap reaches a laid-out,
        // visible view.
        runUntil(() -> main.findViewById(ViewIds.ccVideoCuter) != null && main.findViewById(ViewIds.ccVideoCuter).isShown());
        main.findViewById(ViewIds.ccVideoCuter).performClick();

        // More than one child means at least one video row is bound besides row 0.
        RecyclerView videos = awaitValue(() -> {
            RecyclerView list = main.findViewById(ViewIds.rcvFirstListVideo2);
            return list != null && list.getChildCount() > 1 ? list : null;
        });
        View row = null;
        // Keeps the last laid-out row whose adapter position is above 0, skipping the camera row.
        for (int i = 0; i < videos.getChildCount(); i++) {
            // row 0 is the camera
            if (videos.getChildAdapterPosition(videos.getChildAt(i)) > 0) row = videos.getChildAt(i);
        }
        ((ImageItemBinding) DataBindingUtil.getBinding(row)).ivSelected.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(ViewIds.mBtnNext).performClick();

        // Next on the drag-drop screen is waited for first to exist and then to be shown before
        // the click.
        View next = awaitValue(() -> main.findViewById(ViewIds.btnCountSelectVideo));
        runUntil(next::isShown);
        next.performClick();
        // The editor counts only once its binding is set, since every later step goes through
        // editor.binding.
        EditVideoFragment editor = (EditVideoFragment) awaitValue(() -> inFrame() instanceof EditVideoFragment
                && ((EditVideoFragment) inFrame()).binding != null ? inFrame() : null);
        // duration is in seconds and videoDuration in milliseconds, so a 6 s clip must read
        // between 5800 and 6200.
        assertEquals(duration(source) * 1000, editor.videoDuration, 200);
        return editor;
    }

    /** Drags a slider's thumb from one time to another, as a finger does. */
    private static void drag(View slider, long fromMs, long toMs, long maxMs) {
        // Times map linearly onto the track between a 12 dp inset at each end. On a 1012 px slider
        // at density 1 with a 6000 ms maximum, 1000 ms lands at 12 + 988 * 1000 / 6000, about
        // 176.7 px.
        float thumb = 12 * slider.getResources().getDisplayMetrics().density;
        float track = slider.getWidth() - 2 * thumb;
        float y = slider.getHeight() / 2f;
        float from = thumb + track * fromMs / maxMs;
        float to = thumb + track * toMs / maxMs;
        long now = SystemClock.uptimeMillis();
        // A press at the start, a move to the midpoint and a release at the target, 10 ms apart,
        // all at half the slider's height.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The cut-out tab, its thumbs dragged from their opening window (a quarter in from each end) to the given times. */
    private static void selectCutOut(EditVideoFragment editor, long fromMs, long toMs) throws Exception {
        long length = editor.videoDuration;
        editor.binding.cutFunctionLayout.performClick();
        editor.binding.cutOutTabText.performClick();
        // The drag positions come from the slider's width, so the drags wait until it is laid out.
        runUntil(() -> editor.binding.cutoutRangeSlider.getWidth() > 0);
        // The cut-out thumbs open at a quarter and three quarters of the length. On 6000 ms the
        // drags start at 1500 and 4500.
        drag(editor.binding.cutoutRangeSlider, length / 4, fromMs, length);
        drag(editor.binding.cutoutRangeSlider, length * 3 / 4, toMs, length);
    }

    /** The done mark applies the open panel's edit; its output becomes the video. */
    private static void applyEdit(EditVideoFragment editor) throws Exception {
        File before = editor.videoFile;
        editor.binding.doneImage.performClick();
        // The new file is compared by reference, and the binding is checked because later steps
        // use it.
        runUntil(() -> editor.videoFile != before && editor.binding != null);
    }

    /** The music button, the picker's tab, then a song's own button: back in the editor with it. */
    private MusicFragment openMusicPicker(EditVideoFragment editor) throws Exception {
        editor.binding.musicFunctionLayout.performClick();
        return (MusicFragment) awaitValue(() -> inFrame() instanceof MusicFragment ? inFrame() : null);
    }

    private void awaitMusicBack(EditVideoFragment editor) throws Exception {
        // Back in the editor means the frame shows this same editor again, with its binding set
        // and an audio file chosen.
        runUntil(() -> inFrame() == editor && editor.binding != null && editor.audioFile != null);
        assertEquals(View.VISIBLE, editor.binding.relativeMusic.getVisibility());
    }

    /** Save: written to Editor_Video and shown in the cutter's result preview. */
    private File save(EditVideoFragment editor) throws Exception {
        editor.binding.saveEditButton.performClick();
        PreviewFragment preview = (PreviewFragment) awaitValue(() -> inFrame() instanceof PreviewFragment ? inFrame() : null);
        // The preview's argument carries the saved path, and its parent must be the folder
        // createChildFolder gives for Editor_Video.
        File saved = new File(preview.getArguments().getString("KEY_CUTTER_PREVIEW_VIDEO"));
        assertEquals(new File(FileUtilsKt.createChildFolder("Editor_Video")), saved.getParentFile());
        assertTrue(saved.exists());
        return saved;
    }

    // J7

    @Test
    public void trimKeepsTheChosenRange() throws Exception {
        EditVideoFragment editor = openEditor(video("trim.mp4", 6));
        long length = editor.videoDuration;
        editor.binding.cutFunctionLayout.performClick();
        // The drags need the slider's laid-out width.
        runUntil(() -> editor.binding.rangeSlider.getWidth() > 0);
        // the strip of frames, sampled up to just before the end, under the range
        runUntil(() -> editor.binding.loadImageRecycler.getChildCount() > 0);
        // Start thumb from 0 to 1 s and end thumb from the end to 4 s. The assert then allows 500
        // ms of slack each way and requires more than 2 s kept.
        drag(editor.binding.rangeSlider, 0, 1000, length);
        drag(editor.binding.rangeSlider, length, 4000, length);
        int left = editor.binding.rangeSlider.getLeftIndex();
        int right = editor.binding.rangeSlider.getRightIndex();
        assertTrue(left > 500 && right < 4500 && right - left > 2000);
        applyEdit(editor);

        // The slider's indexes are read as milliseconds, so 1000 to 4000 must give about 3.0 s,
        // within 0.3 s.
        assertEquals((right - left) / 1000.0, duration(save(editor)), 0.3);
    }

    @Test
    public void cutOutRemovesTheMiddle() throws Exception {
        EditVideoFragment editor = openEditor(video("cut.mp4", 6));
        long length = editor.videoDuration;
        // On a 6 s clip the thumbs move from 1.5 s and 4.5 s to 2 s and 4 s.
        selectCutOut(editor, 2000, 4000);
        int left = editor.binding.cutoutRangeSlider.getLeftIndex();
        int right = editor.binding.cutoutRangeSlider.getRightIndex();
        // both ends moved inside the opening window: that is a change, so the done mark shows
        assertEquals(View.VISIBLE, editor.binding.doneImage.getVisibility());
        applyEdit(editor);

        File saved = save(editor);
        // Cut-out removes right minus left: 6000 - (4000 - 2000) leaves about 4.0 s.
        assertEquals((length - (right - left)) / 1000.0, duration(saved), 0.3);
        // Both the video and the audio stream must survive the cut.
        assertEquals("video\naudio\n", streams(saved));
    }

    @Test
    public void trimShorterThanTwoSecondsIsRefused() throws Exception {
        EditVideoFragment editor = openEditor(video("short.mp4", 6));
        long length = editor.videoDuration;
        File before = editor.videoFile;
        editor.binding.cutFunctionLayout.performClick();
        runUntil(() -> editor.binding.rangeSlider.getWidth() > 0);
        // Keeping 2 s to 3.5 s leaves about 1.5 s, under the two seconds the test name sets as the
        // minimum.
        drag(editor.binding.rangeSlider, 0, 2000, length);
        drag(editor.binding.rangeSlider, length, 3500, length);
        editor.binding.doneImage.performClick();
        // Advances two seconds of looper time so that a toast or a started job has had time to
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A refusal shows this toast, sets no processing flag and keeps the same file object.
        assertEquals(app.getString(R.string.xxxxxxx), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isProcessing);
        assertEquals(before, editor.videoFile);
    }

    @Test
    public void backAppliesALongTrimAfterAsking() throws Exception {
        EditVideoFragment editor = openEditor(video("back.mp4", 6));
        long length = editor.videoDuration;
        File before = editor.videoFile;
        editor.binding.cutFunctionLayout.performClick();
        runUntil(() -> editor.binding.rangeSlider.getWidth() > 0);
        // Keeps roughly 1 s to 5.5 s, which is 4.5 s.
        drag(editor.binding.rangeSlider, 0, 1000, length);
        drag(editor.binding.rangeSlider, length, 5500, length);
        int left = editor.binding.rangeSlider.getLeftIndex();
        int right = editor.binding.rangeSlider.getRightIndex();
        // Back with a pending trim opens a dialog, and its positive button applies the trim.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tvPositiveButton).performClick();
        // 4.5 s kept: the trim starts, no toast refuses it
        assertTrue(editor.isProcessing);
        runUntil(() -> editor.videoFile != before && editor.binding != null);

        // The new file lasts right minus left in milliseconds, about 4.5 s, within 0.3 s.
        assertEquals((right - left) / 1000.0, duration(editor.videoFile), 0.3);
    }

    @Test
    public void backCutsOutAShortPartAfterAsking() throws Exception {
        EditVideoFragment editor = openEditor(video("backcut.mp4", 6));
        long length = editor.videoDuration;
        File before = editor.videoFile;
        // On 6 s the cut-out thumbs move to 2 s and 3 s.
        selectCutOut(editor, 2000, 3000);
        int left = editor.binding.cutoutRangeSlider.getLeftIndex();
        int right = editor.binding.cutoutRangeSlider.getRightIndex();
        main.onBackPressed();
        // Back with a pending cut-out opens the same dialog, and the positive button applies it.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tvPositiveButton).performClick();
        // 1 s cut out of 6 leaves 5 s: the cut starts, no toast refuses it
        assertTrue(editor.isProcessing);
        runUntil(() -> editor.videoFile != before && editor.binding != null);

        // 6000 - (3000 - 2000) leaves about 5.0 s.
        assertEquals((length - (right - left)) / 1000.0, duration(editor.videoFile), 0.3);
    }

    @Test
    public void savedVideoIsSharedAsAContentUri() throws Exception {
        EditVideoFragment editor = openEditor(video("share.mp4", 6));
        save(editor);
        ((PreviewFragment) inFrame()).binding.imgSharePre.performClick();
        // The share click starts a chooser, and the stream uri sits in the intent the chooser
        // wraps.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // a file uri can't be read by the receiving app; the provider's uri can, with the read grant
        assertEquals("com.telmevel.androidvideoeditor.provider", shared.getAuthority());
    }

    // J10

    @Test
    public void muteLeavesNoAudio() throws Exception {
        EditVideoFragment editor = openEditor(video("mute.mp4", 6));
        File before = editor.videoFile;
        editor.binding.muteFunctionLayout.performClick();
        // Mute replaces videoFile without the done mark, so the test waits for the new file
        // object.
        runUntil(() -> editor.videoFile != before);

        // The saved file must list only a video stream.
        assertEquals("video\n", streams(save(editor)));
    }

    // J9

    @Test
    public void storeMusicIsDownloadedAndMixedIntoTheVideo() throws Exception {
        // The catalogue server serves files from this cache folder, so the song is made before the
        // server starts. The try-with-resources closes the server.
        File store = new File(app.getCacheDir(), "store");
        song(store, "Song One.mp3");
        try (MusicCatalogueServer server = MusicCatalogueServer.startForApp(store)) {
            EditVideoFragment editor = openEditor(video("music.mp4", 6));
            // the start's catalogue sync has filled apiMusic
            runUntil(() -> !((MusicDaoImpl) AppDatabase.getInstance(app).apiMusicDao()).getAll().isEmpty());
            RecyclerView songs = openMusicPicker(editor).getView().findViewById(ViewIds.mListOnl);
            runUntil(() -> songs.getChildCount() > 0);
            // A download counts as done when the file exists in the download folder and the row
            // shows its add button.
            songs.getChildAt(0).findViewById(ViewIds.imgDownload).performClick();
            File downloaded = new File(FileUtilsKt.getDownloadMusicDir(), "Song One.mp3");
            runUntil(() -> downloaded.exists() && songs.getChildAt(0).findViewById(ViewIds.imgAdd).getVisibility() == View.VISIBLE);
            // played, its range set to about 2-6.5 s, then added: the cut keeps that span
            songs.getChildAt(0).performClick();
            // Playing the song reveals its range bar, so the bar is taken only once it is shown
            // and then laid out.
            RangeSeekBar range = awaitValue(() -> songs.getChildAt(0).findViewById(ViewIds.rangebar_onl).isShown() ? songs.getChildAt(0).findViewById(ViewIds.rangebar_onl) : null);
            runUntil(() -> range.getWidth() > 0);
            // Length in milliseconds from the probed seconds, about 8000 for the 8 s tone.
            long length = (long) (duration(downloaded) * 1000);
            drag(range, 0, 2000, length);
            drag(range, length, 6500, length);
            // kept is in milliseconds, and the trimmed audio must match it within 0.2 s.
            int kept = range.getMaxThumbValue() - range.getMinThumbValue();
            songs.getChildAt(0).findViewById(ViewIds.imgAdd).performClick();
            awaitMusicBack(editor);
            assertEquals(kept / 1000.0, duration(editor.audioFile), 0.2);
            // The done mark applies the chosen song before save mixes it.
            editor.binding.doneImage.performClick();

            // the video's mono tone and the song's mono tone, merged
            assertEquals("2\n", ffprobe(save(editor), "stream=channels"));
        }
    }

    @Test
    public void removedSongLeavesTheVideosOwnSound() throws Exception {
        // Places the song in the phone's Music folder, where the picker's device tab looks.
        song(new File(Environment.getExternalStorageDirectory(), "Music"), "song.mp3");
        EditVideoFragment editor = openEditor(video("remove.mp4", 6));
        MusicFragment picker = openMusicPicker(editor);
        // Switches the picker to the phone's own songs.
        picker.getView().findViewById(ViewIds.mTxtYourMusicTest).performClick();
        RecyclerView songs = picker.getView().findViewById(ViewIds.mListOf);
        runUntil(() -> songs.getChildCount() > 0);
        songs.getChildAt(0).findViewById(ViewIds.btnAdd).performClick();
        awaitMusicBack(editor);
        // After done the editor must report audio added.
        editor.binding.doneImage.performClick();
        assertTrue(editor.hasAudio);

        editor.binding.musicFunctionLayout.performClick();
        editor.binding.removeMusicButton.performClick();
        // Removing asks first, and the positive button confirms it. The looper is idled so the
        // removal is applied.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.hasAudio);
        assertNull(editor.audioFile);

        // Only the video's own mono tone is left, so the result has one channel.
        assertEquals("1\n", ffprobe(save(editor), "stream=channels"));
    }

    @Test
    public void songShortenedAtItsEndIsCutBeforeTheMix() throws Exception {
        File song = song(new File(Environment.getExternalStorageDirectory(), "Music"), "song.mp3");
        EditVideoFragment editor = openEditor(video("end.mp4", 6));
        MusicFragment picker = openMusicPicker(editor);
        picker.getView().findViewById(ViewIds.mTxtYourMusicTest).performClick();
        RecyclerView songs = picker.getView().findViewById(ViewIds.mListOf);
        runUntil(() -> songs.getChildCount() > 0);
        // played, then only its end dragged in to about 5 s
        songs.getChildAt(0).performClick();
        RangeSeekBar range = awaitValue(() -> songs.getChildAt(0).findViewById(ViewIds.rangebar).isShown() ? songs.getChildAt(0).findViewById(ViewIds.rangebar) : null);
        runUntil(() -> range.getWidth() > 0);
        long length = (long) (duration(song) * 1000);
        // Only the end thumb moves, from the song's end to 5 s.
        drag(range, length, 5000, length);
        int kept = range.getMaxThumbValue();
        // The start stays at 0 and at least a second is cut off the 8 s end.
        assertTrue(range.getMinThumbValue() == 0 && kept < length - 1000);
        songs.getChildAt(0).findViewById(ViewIds.btnAdd).performClick();
        awaitMusicBack(editor);

        // the song runs 8 s; its cut keeps whole seconds
        assertEquals(kept / 1000.0, duration(editor.audioFile), 1.0);
    }

    // J8

    @Test
    public void effectRendersIntoTheSavedVideo() throws Exception {
        EditVideoFragment editor = openEditor(video("effect.mp4", 6));
        editor.binding.effectFunctionLayout.performClick();
        RecyclerView effects = editor.binding.effectRecycler;
        runUntil(() -> effects.getChildCount() > 1);
        // Child 1 is the first entry after index 0, and effectIndex must follow the tap.
        effects.getChildAt(1).performClick();
        assertEquals(1, editor.effectIndex);
        editor.binding.doneImage.performClick();
        // Done leaves the effect pending, and the frame check after save shows it reached the
        // file.
        assertTrue(editor.hasPendingEffect);

        File saved = save(editor);
        // the gray effect leaves no colour in any frame
        File statsFile = new File(app.getCacheDir(), "satmax.txt");
        // signalstats measures each frame's maximum saturation, and metadata=print writes one
        // SATMAX line per frame to statsFile. The encoded output itself is discarded with -f null.
        ffmpeg("-i", saved.getPath(), "-vf", "signalstats,metadata=print:key=lavfi.signalstats.SATMAX:file=" + statsFile.getPath(),
                "-f", "null", "-");
        String stats = new String(Files.readAllBytes(statsFile.toPath()), StandardCharsets.UTF_8);
        // At least one frame must read 0 and none may have a value starting with 1 to 9.
        assertTrue(stats, stats.contains("SATMAX=0"));
        assertFalse(stats, stats.matches("(?s).*SATMAX=[1-9].*"));
    }
}
