/*
 * Runs the video editor screen. initPlayer loads videoFile into one ExoPlayer, the two range
 * sliders and the frame strip, and the listeners set in onViewReady open panels. Trim, cut out and
 * mute each build an ffmpeg command writing to a new Editor_Temp path. runCommand then shows a
 * locked progress dialog, and CommandDone hands the file to a result action on the main thread.
 * Effects preview on a GL view and are rendered by a separate worker, and picked music plays in an
 * AppPlayer beside the video. finishEditing mixes the music in if any, then finishSave copies
 * currentFile out and replaces this screen with PreviewFragment.
 */
package app.editor.playback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.base.BaseFragment;
import app.base.ViewIds;
import app.brinomex.preview.PreviewFragment;
import app.io.FfmpegTask;
import app.io.VideoEditor;
import app.music.TrackInfo;
import app.music.effect.Effect;
import app.ui.ProgressTimer;
import app.ui.binding.EditVideoBindingBase;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TitleDialog;
import app.util.FileUtilsKt;
import app.util.MediaType;
import app.util.NavUtils;
import app.viewmodel.CacheViewModel;
import unnamed.EditorClickListener;
import unnamed.ResetEditClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * The cutter's editor, opened with the merged video under "path": trim, cut out a middle part,
 * effects, music and mute, then save to Editor_Video and show the result. Each edit runs ffmpeg
 * into Editor_Temp and the result becomes the video being edited.
 */
public final class EditVideoFragment extends BaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so methods that can run after the view is
     * gone (showPanel, setupGlView, loadVideo, resetAudio) check it for null first.
     */
    public EditVideoBindingBase binding;
    // The video player, under both names the helpers read it by.
    public SimpleExoPlayer player;
    /**
     * Built once by initPlayer and kept across file swaps; onDestroyView releases it and clears
     * both names, so the next initPlayer builds a fresh one.
     */
    public SimpleExoPlayer mediaPlayer;
    /**
     * Reused while set; loadVideo nulls it so initPlayer builds a source for the new videoFile.
     */
    public MediaSource mediaSource;
    // The chosen music's preview player, under both names.
    public AppPlayer appPlayer;
    /**
     * Created lazily by playMusic; resetAudio releases it and clears both names.
     */
    public AppPlayer audioPlayer;
    /**
     * Made in setupGlView and added to playerContainer (glView holds the same object); initPlayer
     * drops both once the container has been emptied.
     */
    public f.g.a.c.c gpuView;
    public GLSurfaceView glView;
    public f.g.a.a.h worker;
    /**
     * Its running flag and message 0 are driven by startProgressUpdate; onDestroyView and
     * releaseMedia set running false.
     */
    public final ProgressTimer progressTimer = new ProgressTimer();

    // The video being edited (also mediaFile and currentFile), the one opened, and the music.
    public File videoFile;
    public File mediaFile;
    /**
     * The file the save reads: finishEditing mixes music into it and finishSave copies it, and
     * moveTempFile repoints it after a successful rename.
     */
    public File currentFile;
    public File sourceFile;
    /**
     * Set together with videoFile from the "path" argument, only on the first onViewReady.
     */
    public File originalFile;
    public File outputFile;
    /**
     * Null means no music: the music button then opens the picker instead of the music panel.
     * outputFile and selectedMusicItem are set and cleared with it.
     */
    public File audioFile;
    public File selectedMusicItem;
    public String videoPath;
    public List<Bitmap> frames;
    public BitmapAdapter bitmapAdapter;

    /**
     * Length in milliseconds from FileUtilsKt.getMediaDuration, equal to videoDuration; both
     * sliders use it as their maximum.
     */
    public long duration;
    public long videoDuration;
    // Half the default cut-out window, around the middle of the video.
    public long halfRange;
    public long halfWindow;
    public long cutMargin;
    /**
     * Kept when readAspect fails, so a first file without readable metadata is laid out as 16:9.
     */
    public float aspectWidth = 16f;
    public float aspectHeight = 9f;

    /**
     * One of 0 (function bar), getAudioMode, getModeThree, getTrimMode or getCutMode; it is set
     * through changeEditMode, and onBackPressed branches on it.
     */
    public int editMode;
    public int rangeStart;
    public int lastSeekPosition;
    public boolean isPlaying;
    public boolean startReset;
    public boolean trimmed;
    public boolean isTrimMode;
    public boolean trimFlag;
    public boolean rangeEnabled;
    public boolean cutoutMode;
    public boolean cutMode;
    /**
     * Cleared by showPanel and resetTrimState; Back asks before leaving the trim or cut-out panel
     * only while it is true.
     */
    public boolean rangeChanged;
    /**
     * True from runCommand until CommandDone or resetEditState; while set, Back and muteVideo do
     * nothing.
     */
    public boolean isProcessing;
    /**
     * Set by finishEditing and cleared when finishSave starts.
     */
    public boolean pendingSave;
    public boolean isAttached;

    public boolean audioChanged;
    /**
     * finishEditing mixes audioFile into the video only when this is true and the file exists.
     */
    public boolean hasAudio;
    /**
     * When false, refreshMusicState drops the chosen music.
     */
    public boolean isMusicPreview;
    public boolean hasMusicChanges;

    /**
     * Every Effect value in declaration order; effectItems holds one TrackInfo per effect in the
     * same order, so an adapter index is also an index here.
     */
    public List<Effect> effects;
    public List<TrackInfo> effectItems;
    public int effectIndex;
    /**
     * The confirmed effect's index, or -1 before any. Readers clamp it with Math.max(..., 0), and
     * applyModeThree treats index 0 as no effect.
     */
    public int effectType = -1;
    public int resetIndex;
    public boolean hasPendingEffect;
    public boolean useSourceFile;
    public boolean effectApplied;
    /**
     * True from applyEffectFile until Finish.execute closes the render.
     */
    public boolean usesWorker;

    /**
     * The last yes/no or loading dialog shown; actionDialog holds the one from showActionDialog.
     */
    public Dialog dialog;
    public Dialog actionDialog;
    /**
     * At most one at a time, because showProgress dismisses the previous one before making
     * another.
     */
    public Dialog progressDialog;
    public LoadingDialog loadingDialog;

    /**
     * Mode numbers compared with editMode; mode 0 is the function bar and has no getter.
     */
    public static int getAudioMode() {
        return 2;
    }

    public static int getModeThree() {
        return 3;
    }

    public static int getTrimMode() {
        return 4;
    }

    public static int getCutMode() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vc_edit_video;
    }

    @Override
    public int getStatusBarColor() {
        return androidx.core.content.ContextCompat.getColor(requireContext(), R.color.bgMainVideosCutter);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vc_edit_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewReady() {
        // The view is made again when the music picker closes; the video being edited stays.
        if (videoFile == null) {
            // A missing "path" argument makes the File constructor throw NullPointerException
            // here.
            videoFile = originalFile = new File(requireArguments().getString("path"));
        }
        // Rebuilt on every view creation, in the same order as effectItems, so the adapter's index
        // picks the matching Effect.
        effects = Arrays.asList(Effect.values());
        effectItems = new ArrayList<>();
        for (Effect effect : effects) {
            effectItems.add(new TrackInfo(effect.icon, effect.title));
        }
        EffectAdapter effectAdapter = new EffectAdapter(effectItems);
        // Stores the tapped effect's index and runs EditorAction code 2 with it; effectType keeps
        // the confirmed one until applyModeThree.
        effectAdapter.listener = index -> {
            effectIndex = index;
            new EditorAction(2, this).invoke();
        };
        // Highlights the confirmed effect, or the first one while effectType is still -1.
        effectAdapter.selectEffect(Math.max(effectType, 0));
        binding.effectRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.effectRecycler.setAdapter(effectAdapter);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.playVideoButton.setOnClickListener(new PlayPauseClickListener(this));
        binding.playTrimCutButton.setOnClickListener(new EditorClickListener(0, this));
        binding.trimTabText.setOnClickListener(new EditorClickListener(1, this));
        binding.cutOutTabText.setOnClickListener(new EditorClickListener(2, this));
        binding.seekBarEdit.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        binding.rangeSlider.setRangeChangeListener(new TrimRangeListener(this));
        binding.cutoutRangeSlider.setRangeChangeListener(new SplitRangeListener(this));
        NavUtils.setOnSingleClickListener(binding.doneImage, 0L, new EditButtonClick(this), 1);
        NavUtils.setOnSingleClickListener(binding.saveEditButton, 0L, new ApplyButtonClickHandler(this), 1);
        binding.cutFunctionLayout.setOnClickListener(v -> showPanel(this, 1));
        binding.effectFunctionLayout.setOnClickListener(v -> showPanel(this, 3));
        binding.muteFunctionLayout.setOnClickListener(v -> muteVideo());
        // With no music yet this takes the same picker path (RemoveSongClickListener code 1) as
        // addMusicButton; with music it opens the music panel.
        binding.musicFunctionLayout.setOnClickListener(v -> {
            if (audioFile == null) {
                new RemoveSongClickListener(1, this).onClick(v);
            } else {
                showPanel(this, 2);
            }
        });
        binding.addMusicButton.setOnClickListener(new RemoveSongClickListener(1, this));
        binding.changeMusicButton.setOnClickListener(new RemoveSongClickListener(1, this));
        binding.removeMusicButton.setOnClickListener(new RemoveSongClickListener(0, this));

        // Also runs when the view is remade, reusing the kept player and source; music chosen
        // before the remake is loaded into the preview player again.
        initPlayer();
        if (audioFile != null) {
            playMusic(audioFile);
        }
        // The music picker hands the chosen (or cut) file over through the activity's CacheViewModel.
        CacheViewModel cacheViewModel = new ViewModelProvider(requireActivity()).get(CacheViewModel.class);
        cacheViewModel.cacheFile.observe(getViewLifecycleOwner(), file -> {
            if (file != null) {
                // Cleared before handling, because LiveData hands its latest value to each new
                // observer, and a remade view would otherwise take the same file again.
                cacheViewModel.clearFile();
                onMusicPicked(file);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks and drops a queued message 0, so no progress update runs against the
        // binding nulled below.
        progressTimer.running = false;
        progressTimer.removeMessages(0);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            player = mediaPlayer = null;
        }
        mediaSource = null;
        if (appPlayer != null) {
            appPlayer.release();
        }
        // Both GL references go with the view; setupGlView makes new ones.
        gpuView = null;
        glView = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video and music so neither keeps playing in the background; positions are kept.
        pausePlayback(this);
    }

    /** Back closes an open panel (asking first when its change is not applied), else leaves. */
    @Override
    public void onBackPressed() {
        // Order decides the answer. A trim panel with an unchanged range (editMode 4, rangeChanged
        // false) skips the first branch. It then reaches the mainLayout test and returns to the
        // function bar with no question.
        if (isProcessing) {
            return;
        }
        if (editMode == getTrimMode() && rangeChanged) {
            // Per showActionDialog, the negative button runs EditorAction 6 and the positive runs
            // EditorAction 0.
            showActionDialog("Apply the trim?", new EditorAction(6, this), new EditorAction(0, this));
        } else if (editMode == getCutMode() && rangeChanged) {
            showActionDialog("Cut out the selected part?", new EditorAction(8, this), new EditorAction(7, this));
        } else if (editMode == getAudioMode()) {
            dialog = buildDialog("Add the music to the video?");
            // Negative runs ResetEditClickListener code 0 and positive code 1.
            dialog.findViewById(ViewIds.tvNegativeButton).setOnClickListener(new ResetEditClickListener(0, this));
            dialog.findViewById(ViewIds.tvPositiveButton).setOnClickListener(new ResetEditClickListener(1, this));
        } else if (editMode == getModeThree()) {
            new EditorAction(4, this).invoke();
            showPanel(this, 0);
        } else if (binding != null && binding.mainLayout.getVisibility() != View.VISIBLE) {
            showPanel(this, 0);
        } else {
            dialog = buildDialog("Leave the editor? The edits are lost.");
            // The positive button dismisses through DialogDismissClickListener and then runs
            // EditorAction 1, the same leave action as exitEditor.
            dialog.findViewById(ViewIds.tvPositiveButton).setOnClickListener(new DialogDismissClickListener(0, this, new EditorAction(1, this)));
        }
    }

    /** A yes/no question; the callers set what its two buttons do. */
    public final Dialog buildDialog(String message) {
        // Shown before it is returned; each caller then finds its buttons by ViewIds and sets
        // their listeners.
        TitleDialog built = new TitleDialog(requireContext(), message, "", "", 12);
        built.show();
        return built;
    }

    /** The yes/no dialog of the helpers: cancel runs cancel, accept runs confirm. */
    public final void showActionDialog(String message, Function0 cancel, Function0 confirm) {
        actionDialog = buildDialog(message);
        // Both listeners get both actions; which one runs depends on the listener class.
        actionDialog.findViewById(ViewIds.tvNegativeButton).setOnClickListener(new CancelClickListener(this, cancel, confirm));
        actionDialog.findViewById(ViewIds.tvPositiveButton).setOnClickListener(new ConfirmClickListener(this, cancel, confirm));
    }

    // Player

    /** Loads videoFile into the player, the sliders and the frame strip. */
    public final void initPlayer() {
        // Every edit restarts here with its output as videoFile, so all three file names and the
        // sliders follow the newest result.
        mediaFile = currentFile = sourceFile = videoFile;
        useSourceFile = true;
        videoPath = videoFile.getAbsolutePath();
        videoDuration = duration = FileUtilsKt.getMediaDuration(videoPath);
        // A quarter of the length: for a 20000 ms video each of the three is 5000.
        halfRange = halfWindow = cutMargin = videoDuration / 4;
        // Runs before VideoLayoutUpdater is posted, so the layout uses the new file's ratio.
        readAspect();
        Context context = requireContext();
        // Built only once, so EditorCallbacks is added only once however often initPlayer runs.
        if (mediaPlayer == null) {
            player = mediaPlayer = new SimpleExoPlayer.Builder(context).build();
            mediaPlayer.addListener(new EditorCallbacks(this));
        }
        // Built only after loadVideo cleared it or on the first run; a remade view replays the
        // same source.
        if (mediaSource == null) {
            mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, "cutter"))
                    .createMediaSource(MediaItem.fromUri(Uri.fromFile(videoFile)));
        }
        mediaPlayer.setMediaSource(mediaSource);
        mediaPlayer.prepare();
        // The container was emptied for a new file: the GL view is made again.
        if (glView != null && glView.getParent() == null) {
            gpuView = null;
            glView = null;
        }
        // Posted to the container's queue, so it runs after the current pass instead of inside it.
        binding.playerContainer.post(new VideoLayoutUpdater(this, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER)));
        binding.rangeSlider.setMaxValue(videoDuration);
        binding.cutoutRangeSlider.setMaxValue(videoDuration);
        // With halfRange 5000 on a 20000 ms video the thumbs sit at 5000 and 15000, the middle
        // half.
        binding.cutoutRangeSlider.setThumbPositions(videoDuration / 2 - halfRange, videoDuration / 2 + halfRange);
        binding.endTimeText.setText(NavUtils.formatMillis(videoDuration));
        new FrameExtractTask(this).execute();
        startProgressUpdate();
    }

    /**
     * Fills aspectWidth and aspectHeight from the file's metadata. A rotation of 90 or 270 swaps
     * them, so 1920x1080 turned 90 gives 1080:1920. Missing metadata makes Float.parseFloat throw,
     * and since both fields are set only after every read, they then keep their previous values.
     */
    private void readAspect() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            float width = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            float height = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            aspectWidth = turned ? height : width;
            aspectHeight = turned ? width : height;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Release has its own try, so a failing release cannot escape this method.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Puts the GL player view, with the chosen effect's filter, into the player container. */
    public final void setupGlView() {
        // Uses effectIndex, the effect being previewed, not the confirmed effectType.
        if (binding == null) {
            return;
        }
        gpuView = new f.g.a.c.c(requireContext());
        glView = gpuView;
        gpuView.setSimpleExoPlayer(mediaPlayer);
        gpuView.setGlFilter(Effect.toGlFilter(effects.get(effectIndex), requireContext()));
        binding.playerContainer.addView(gpuView, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
        binding.playerContainer.post(new VideoLayoutUpdater(this, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER)));
    }

    /** Swaps in another file, as the export does before the save. */
    public final void loadVideo(File file) {
        // Clearing mediaSource makes initPlayer build a source for the new file. Emptying the
        // container detaches the GL view, so initPlayer drops it. Without a view only videoFile
        // changes, and the next onViewReady loads it.
        videoFile = file;
        mediaSource = null;
        if (binding != null) {
            binding.playerContainer.removeAllViews();
            initPlayer();
        }
    }

    public final void startProgressUpdate() {
        progressTimer.listener = new PlaybackProgressListener(this);
        // Listener and start time are replaced on every call. Message 0 is sent only when the
        // timer is not already running, so repeated calls never start a second chain.
        progressTimer.startTime = System.currentTimeMillis();
        if (!progressTimer.running) {
            progressTimer.running = true;
            progressTimer.sendEmptyMessage(0);
        }
    }

    public final void refreshPlayUi() {
        startProgressUpdate();
    }

    /** The music preview is loaded. */
    public final boolean isPlayerReady() {
        // Null-safe at each step; false while the preview is still loading or has none.
        return appPlayer != null && appPlayer.exoPlayer != null && appPlayer.exoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    /** Moves the music preview to the video's position. */
    public final void seekTo(long position, boolean play) {
        if (appPlayer != null) {
            // Whether the music then plays follows the play flag.
            appPlayer.seekTo(position, play);
        }
    }

    public static void pausePlayback(EditVideoFragment fragment) {
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.setPlayWhenReady(false);
        }
        if (fragment.appPlayer != null) {
            fragment.appPlayer.pause();
        }
    }

    /**
     * Pauses, then moves both the video and the music preview back to 0.
     */
    public static void resetPlayback(EditVideoFragment fragment) {
        pausePlayback(fragment);
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(0L);
        }
        fragment.seekTo(0L, false);
    }

    /**
     * Stops the timer, pauses the video and releases the music before the editor is left; the
     * video player is released only in onDestroyView.
     */
    public final void releaseMedia(EditVideoFragment fragment) {
        progressTimer.running = false;
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.setPlayWhenReady(false);
        }
        if (fragment.appPlayer != null) {
            fragment.appPlayer.release();
        }
    }

    public final void runOnMainThread(Function0<Unit> action) {
        NavUtils.runDelayed(this, action, 0L, 2);
    }

    public final void runWhenReady(Function0<Unit> action) {
        runWhenResumed(action);
    }

    // Panels and modes

    public final void changeEditMode(EditVideoFragment fragment, int mode) {
        fragment.editMode = mode;
        // Both cut flags are true only in mode 5 and false in every other mode, so they always
        // agree.
        fragment.cutMode = fragment.cutoutMode = mode == getCutMode();
    }

    /** 0 the function bar, 1 trim / cut out, 2 music, 3 effects. */
    public final void showPanel(EditVideoFragment fragment, int panel) {
        EditVideoBindingBase views = fragment.binding;
        if (views == null) {
            return;
        }
        // Exactly one of the four layouts is visible for panels 0 to 3, and the save button shows
        // only with the function bar.
        views.mainLayout.setVisibility(panel == 0 ? View.VISIBLE : View.GONE);
        views.cutLayout.setVisibility(panel == 1 ? View.VISIBLE : View.GONE);
        views.relativeMusic.setVisibility(panel == 2 ? View.VISIBLE : View.GONE);
        views.layoutEffect.setVisibility(panel == 3 ? View.VISIBLE : View.GONE);
        views.saveEditButton.setVisibility(panel == 0 ? View.VISIBLE : View.GONE);
        // Hidden for every panel; the effect branch below shows it again, and onMusicPicked does
        // so after calling this.
        views.doneImage.setVisibility(View.GONE);
        views.titleEditText.setText(R.string.edit_video);
        // The sliders react only on panel 1; rangeChanged starts false, so an untouched panel
        // closes without a question.
        fragment.rangeEnabled = panel == 1;
        fragment.rangeChanged = false;
        if (panel == 1) {
            // Opens on the trim tab with the whole video kept.
            views.trimUnderline.setVisibility(View.GONE);
            // Goes through the trim tab's own click handling, then forces trim mode in case that
            // handler set another.
            new EditorClickListener(1, fragment).onClick(views.trimTabText);
            fragment.changeEditMode(fragment, getTrimMode());
        } else if (panel == 3) {
            fragment.changeEditMode(fragment, getModeThree());
            views.doneImage.setVisibility(View.VISIBLE);
        } else {
            // Panel 2 gets audio mode; any other number gets mode 0.
            fragment.changeEditMode(fragment, panel == 2 ? getAudioMode() : 0);
        }
    }

    public static void resetEditState(EditVideoFragment fragment) {
        fragment.isProcessing = false;
        fragment.showPanel(fragment, 0);
    }

    public static void resetTrimState(EditVideoFragment fragment) {
        fragment.rangeChanged = false;
        fragment.lastSeekPosition = 0;
        resetPlayback(fragment);
    }

    public final void refreshTrimViews() {
        showPanel(this, 0);
    }

    // Trim and cut out

    private static String seconds(long ms) {
        // Milliseconds to seconds with three decimals, using Locale.US so the separator is always
        // a dot for ffmpeg: 1500 gives "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    /** Keeps start..end (ms) of the video. */
    public static void trimVideo(EditVideoFragment fragment, int start, int end, File file) {
        String output = FileUtilsKt.buildMediaPath("Editor_Temp", "trim", MediaType.VIDEO);
        String cmd = "-hide_banner -ss " + seconds(start) + " -i '" + file.getAbsolutePath() + "' -t " + seconds(end - start)
                + " -vcodec libx264 -acodec aac -preset ultrafast '" + output + "' -y";
        fragment.runCommand(cmd, output, "trimvideo");
    }

    /** Removes start..end (ms) from the video and joins what is left. */
    public static void cutVideo(EditVideoFragment fragment, int start, int end, File file) {
        String output = FileUtilsKt.buildMediaPath("Editor_Temp", "cut", MediaType.VIDEO);
        String first = seconds(start);
        String second = seconds(end);
        String cmd;
        if (FileUtilsKt.hasAudioTrack(file.getAbsolutePath())) {
            cmd = "-hide_banner -i '" + file.getAbsolutePath() + "' -filter_complex \"[0:v]trim=0:" + first + ",setpts=PTS-STARTPTS[v0];[0:a]atrim=0:" + first
                    + ",asetpts=PTS-STARTPTS[a0];[0:v]trim=" + second + ",setpts=PTS-STARTPTS[v1];[0:a]atrim=" + second
                    + ",asetpts=PTS-STARTPTS[a1];[v0][a0][v1][a1]concat=n=2:v=1:a=1[v][a]\" -map [v] -map [a] -vcodec libx264 -acodec aac -preset ultrafast '" + output + "' -y";
        } else {
            cmd = "-hide_banner -i '" + file.getAbsolutePath() + "' -filter_complex \"[0:v]trim=0:" + first + ",setpts=PTS-STARTPTS[v0];[0:v]trim=" + second
                    + ",setpts=PTS-STARTPTS[v1];[v0][v1]concat=n=2:v=1:a=0[v]\" -map [v] -vcodec libx264 -preset ultrafast '" + output + "' -y";
        }
        // Any type other than "trimvideo" goes to ProcessResultAction.
        fragment.runCommand(cmd, output, "merger_video");
    }

    public static void trimMedia(EditVideoFragment fragment, int start, int end, File file) {
        trimVideo(fragment, start, end, file);
    }

    public static void cutMedia(EditVideoFragment fragment, int start, int end, File file) {
        cutVideo(fragment, start, end, file);
    }

    /** Takes the audio out of the video. */
    public final void muteVideo() {
        // Skipped while a command runs, before a file is set, or when there is no audio to remove.
        if (isProcessing || videoFile == null || !FileUtilsKt.hasAudioTrack(videoFile.getAbsolutePath())) {
            return;
        }
        pausePlayback(this);
        String output = FileUtilsKt.buildMediaPath("Editor_Temp", "mute", MediaType.VIDEO);
        // -c:v copy keeps the video stream without re-encoding, and -an drops every audio stream.
        runCommand("-hide_banner -i '" + videoFile.getAbsolutePath() + "' -c:v copy -an '" + output + "' -y", output, "video_mute");
    }

    /** Runs an edit's command; its output replaces the video (TrimDoneAction / MergeDoneAction). */
    public final void runCommand(String cmd, String output, String type) {
        // Set before the command starts, so Back and a second edit are ignored until CommandDone
        // clears it.
        isProcessing = true;
        pausePlayback(this);
        showProgress("Processing video");
        FfmpegTask.execute(new CommandDone(this, type, output), cmd);
    }

    public final void showProgress(String text) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new Dialog(requireContext());
        progressDialog.setContentView(R.layout.dialog_progress);
        ((TextView) progressDialog.findViewById(ViewIds.title)).setText(text);
        // Cannot be cancelled by the user; CommandDone dismisses it for edits.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Hears one edit's ffmpeg run and hands its output to the editor. */
    public static final class CommandDone implements f.e.a.c {
        public final EditVideoFragment outer;
        public final String type;
        public final String output;

        public CommandDone(EditVideoFragment outer, String type, String output) {
            this.outer = outer;
            this.type = type;
            this.output = output;
        }

        @Override
        public void a(long executionId, int returnCode) {
            if (outer.progressDialog != null) {
                outer.progressDialog.dismiss();
            }
            outer.isProcessing = false;
            // Code 0 means success: the output file is handed on through runOnMainThread.
            // "trimvideo" goes to TrimResultAction, and mute and cut results go to
            // ProcessResultAction.
            if (returnCode == 0) {
                File file = new File(output);
                outer.runOnMainThread("trimvideo".equals(type) ? new TrimResultAction(this, file) : new ProcessResultAction(this, type, file));
            } else if (returnCode != 255 && outer.isAdded()) {
                Toast.makeText(outer.requireContext(), R.string.error_occur, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Music

    /** The picker's file: it plays along with the video until it is applied or dropped. */
    public final void onMusicPicked(File file) {
        // All three music names point at the picked file, which stays only a preview until the
        // music is applied on save.
        audioFile = outputFile = selectedMusicItem = file;
        hasMusicChanges = true;
        playMusic(file);
        showPanel(this, 2);
        binding.songNameText.setText(file.getName());
        binding.songNameText.setVisibility(View.VISIBLE);
        binding.addMusicButton.setVisibility(View.GONE);
        binding.removeMusicButton.setVisibility(View.VISIBLE);
        binding.changeMusicButton.setVisibility(View.VISIBLE);
        // Set after showPanel, which hides doneImage for every panel.
        binding.doneImage.setVisibility(View.VISIBLE);
    }

    public final void playMusic(File file) {
        if (appPlayer == null) {
            appPlayer = audioPlayer = new AppPlayer();
        }
        appPlayer.setDataSource(file.getAbsolutePath());
        // Loops the music, so a short track keeps playing under a longer video.
        appPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Starts at the video's position, and plays only if the video is set to play; with no
        // video player it starts at 0, paused.
        appPlayer.seekTo(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L, mediaPlayer != null && mediaPlayer.getPlayWhenReady());
    }

    /** The music is dropped: no music is mixed in on save. */
    public final void resetAudio() {
        if (audioPlayer != null) {
            audioPlayer.release();
            appPlayer = audioPlayer = null;
        }
        // Clears every music name and flag, so finishEditing then mixes nothing.
        audioFile = outputFile = selectedMusicItem = null;
        hasAudio = audioChanged = isMusicPreview = false;
        if (binding != null) {
            binding.songNameText.setVisibility(View.GONE);
            binding.removeMusicButton.setVisibility(View.GONE);
            binding.changeMusicButton.setVisibility(View.GONE);
            binding.addMusicButton.setVisibility(View.VISIBLE);
            binding.doneMusicImage.setVisibility(View.GONE);
        }
        showPanel(this, 0);
    }

    public final void refreshMusicState(EditVideoFragment fragment, int mode) {
        fragment.changeEditMode(fragment, mode);
        if (!fragment.isMusicPreview) {
            // The music is kept only while the preview flag is set.
            fragment.resetAudio();
        }
    }

    // Effects

    /** The previewed effect is shown with the apply mark; Save renders it. */
    public final void applyEffect() {
        changeEditMode(this, getModeThree());
        if (binding != null) {
            binding.doneImage.setVisibility(View.VISIBLE);
        }
    }

    /** Confirms the previewed effect: it is rendered into the video on save. */
    public static void applyModeThree(EditVideoFragment fragment) {
        // Confirms the previewed index. Index 0 gives hasPendingEffect false and hides the mark;
        // index 3 gives true.
        fragment.effectType = fragment.effectIndex;
        fragment.hasPendingEffect = fragment.effectType > 0;
        if (fragment.binding != null) {
            fragment.binding.doneEffectImage.setVisibility(fragment.hasPendingEffect ? View.VISIBLE : View.GONE);
        }
        fragment.showPanel(fragment, 0);
    }

    public static void clearEffectState(EditVideoFragment fragment) {
        fragment.hasPendingEffect = false;
    }

    /** Asks whether to apply: yes runs apply, no runs fallback. */
    public static void applyOrFallback(EditVideoFragment fragment, Function0 apply, Function0 fallback) {
        // showActionDialog takes the cancel action first, so the negative button runs fallback and
        // the positive runs apply.
        fragment.showActionDialog("Apply the effect to the video?", fallback, apply);
    }

    /** Renders the effect of effectType from input into output with the GPU composer. */
    public static void applyEffectFile(EditVideoFragment fragment, String input, String output, boolean isAddMode, Function0 onSuccess, Function0 onFailure) {
        // The loading dialog is kept both as loadingDialog and as dialog; usesWorker stays true
        // until Finish.execute.
        fragment.loadingDialog = new LoadingDialog(fragment.requireContext());
        fragment.loadingDialog.listener = new CancelActionListener(fragment);
        fragment.dialog = fragment.loadingDialog;
        fragment.loadingDialog.show();
        fragment.usesWorker = true;
        // On success the chain runs FileSetupAction, then SetupContext, then EffectRender for
        // output, and ends in Finish with onSuccess; failure runs onFailure.
        EffectProgressListener listener = new EffectProgressListener(fragment, isAddMode, "Adding Effect...",
                new FileSetupAction(new SetupContext(new EffectRender(fragment, output, onSuccess))), onFailure);
        // The filter comes from effectType clamped at 0, the confirmed effect, unlike
        // setupGlView's effectIndex.
        fragment.worker = new f.g.a.a.h(input, output)
                .filter(Effect.toGlFilter(fragment.effects.get(Math.max(fragment.effectType, 0)), fragment.requireContext()))
                .listener(listener)
                .start();
    }

    /** One effect render: the editor, the file it writes and what runs once it is written. */
    public static final class EffectRender {
        public final EditVideoFragment editor;
        public final String path;
        /**
         * Built from the same editor and next, so closing the render always ends in next.
         */
        public final Finish cancelHandler;

        public EffectRender(EditVideoFragment editor, String path, Function0 next) {
            this.editor = editor;
            this.path = path;
            this.cancelHandler = new Finish(editor, next);
        }
    }

    /** Closes the render's loading dialog and runs what follows. */
    public static final class Finish {
        public final EditVideoFragment editor;
        public final Function0 next;

        public Finish(EditVideoFragment editor, Function0 next) {
            this.editor = editor;
            this.next = next;
        }

        /**
         * The dialog closes and usesWorker clears before next runs, so what follows starts with
         * the render already finished.
         */
        public void execute() {
            if (editor.loadingDialog != null) {
                editor.loadingDialog.dismiss();
            }
            editor.usesWorker = false;
            next.invoke();
        }
    }

    /**
     * Moves file into folder under the same name: /a/Editor_Temp/x.mp4 with folder /b becomes
     * /b/x.mp4. currentFile changes only when renameTo returns true; a file already in place is
     * left alone.
     */
    public static void moveTempFile(EditVideoFragment fragment, File file, String folder) {
        File target = new File(folder, file.getName());
        if (!target.equals(file) && file.renameTo(target)) {
            fragment.currentFile = target;
        }
    }

    // Save

    /** The edits are done: the music is mixed in, then the video is saved. */
    public static void finishEditing(EditVideoFragment fragment) {
        // Set first, and cleared when finishSave starts.
        fragment.pendingSave = true;
        // Music is mixed only when applied and its file still exists; otherwise the save goes
        // straight on.
        if (fragment.hasAudio && fragment.audioFile != null && fragment.audioFile.exists()) {
            fragment.showProgress("Adding music");
            String output = FileUtilsKt.buildMediaPath("Editor_Temp", "music", MediaType.VIDEO);
            // The mix reads currentFile and writes a new Editor_Temp path; ExportCallback receives
            // the result.
            VideoEditor.INSTANCE.mixAudio(fragment.currentFile.getAbsolutePath(), fragment.audioFile.getAbsolutePath(), output, 1f, 1f, new ExportCallback(fragment));
        } else {
            fragment.finishSave();
        }
    }

    /** Copies the edited video to Editor_Video and shows it in the cutter's result preview. */
    public final void finishSave() {
        pendingSave = false;
        File saved = new File(FileUtilsKt.buildMediaPath("Editor_Video", "cutter", MediaType.VIDEO));
        // Overwrites any file at the target, copying with an 8192-byte buffer.
        FilesKt.copyTo(currentFile, saved, true, 8192);
        // Registers the copy with the media store so galleries list it.
        MediaScannerConnection.scanFile(requireContext(), new String[]{saved.getAbsolutePath()}, null, null);
        releaseMedia(this);
        // Waits for the resumed state, so the transaction is never committed after the state is
        // saved, which would throw IllegalStateException.
        runWhenResumed(() -> {
            Bundle args = new Bundle();
            args.putString("KEY_CUTTER_PREVIEW_VIDEO", saved.getAbsolutePath());
            PreviewFragment preview = new PreviewFragment();
            preview.setArguments(args);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // The rate prompt (or an interstitial) comes with the result, as after the app's other tools.
            requireActivity().runOnUiThread(new RefreshRunnable(new ActivityHolder(this)));
            transaction.replace(R.id.framentMain, preview);
            transaction.commit();
            return Unit.INSTANCE;
        });
    }

    /** Leaves the editor without saving. */
    public final void exitEditor() {
        // The same action as the confirm button of Back's leave dialog.
        new EditorAction(1, this).invoke();
    }

    /** Hears the video player: the music preview follows its play state. */
    public static final class EditorCallbacks implements Player.Listener {
        public final EditVideoFragment fragment;
        /**
         * Built once per listener, so every play-state change reaches the same PlayerCallback.
         */
        public final PlayerCallback callback = new PlayerCallback(this);

        public EditorCallbacks(EditVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // Each play-when-ready change, whatever its reason, is passed on so the music preview
            // follows the video.
            callback.onPlayStateChanged();
        }
    }
}
