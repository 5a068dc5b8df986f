/*
 * Runs a screen that reverses a video. The user trims a range, picks a speed index and sets a
 * volume on a preview player, then startReverse starts a chain of ffmpeg jobs. Each job's Callback
 * starts the next one: optional silent-audio padding, trimming with speed and volume applied,
 * cutting into 4-second segments, reversing each segment in turn, and concatenating the reversed
 * pieces in reverse order. The callbacks share pipeline state through fragment fields (range,
 * speed, segment lists and index). VideoEditor.running is set before each job so that cancelling
 * the progress dialog can stop it. Player pause and resume follow lifecycle, audio focus and
 * phone-call events.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videoreverse.view.IndicatorSeekBar;
import com.telmevel.androidvideoeditor.videoreverse.view.RadiusSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luza.videocutbar.VideoCutBar;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ext.Extensions;
import app.io.Callback;
import app.io.CommandProgressCallback;
import app.io.FfmpegTask;
import app.io.VideoEditor;
import app.reverse.CutBarListener;
import app.reverse.DeferredUpdate;
import app.reverse.ForwardingEncodeListener;
import app.reverse.ForwardingStartListener;
import app.reverse.LoadingOverlayListener;
import app.reverse.OpenResultAction;
import app.reverse.PlayPauseClick;
import app.reverse.PlayerEventListener;
import app.reverse.PlayerSeekListener;
import app.reverse.PlayerStateObserver;
import app.reverse.ProgressObserver;
import app.reverse.ReverseFinishCallback;
import app.reverse.SpeedObserver;
import app.ui.binding.VideoReverseBindingBase;
import app.ui.dialog.LoadingDialog;
import app.util.FileUtilsKt;
import app.util.MediaType;
import app.util.MediaScanListener;
import app.util.TimeFormatter;
import app.viewmodel2.EditorViewModel;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.ReverseTabClickListener;

public final class VideoReverseFragment extends BindingFragment<VideoReverseBindingBase, MainActivity> {
    /**
     * Read from the "is_rate_country" preference on every resume; nothing else in this class reads
     * it.
     */
    public boolean isRateCountry;
    /**
     * Lazily created map from view id to looked-up view; onViewDestroyed clears it so views from a
     * destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache;
    /**
     * Set by pausePlayer to whether playback was running at the moment of pausing; resumePlayer
     * restarts playback only when it is true.
     */
    public boolean wasPlaying;
    /**
     * The single live progress dialog; showProgressDialog dismisses any previous one before
     * replacing it, and it is null when no context was available.
     */
    public LoadingDialog progressDialog;
    /**
     * Output file of the trim step, set by trimAndAdjustVideo before its ffmpeg job starts.
     */
    public File fileOutput;
    /**
     * Trim range in milliseconds, copied from the view model by startReverse. An end of 0 is
     * replaced with duration, and trimAndAdjustVideo divides both values by 1000 for ffmpeg.
     */
    public long startTime;
    public long endTime;
    /**
     * Clip length in milliseconds, taken from the player in onViewBound; it is also the seek bar
     * maximum.
     */
    public long duration;
    /**
     * Index into listSplitVideo of the segment being reversed; reset to 0 before the first segment
     * and increased by mergeCallback after each one.
     */
    public int currentIndex;
    public String videoPath = "";
    public AppPlayer player = new AppPlayer();
    /**
     * Absolute paths of the split segments in file-name order, refilled by
     * segmentCallback.onComplete.
     */
    public final ArrayList<String> listSplitVideo = new ArrayList<>();
    /**
     * Source width and height from metadata, with -1 for a dimension that could not be read. A -1
     * never passes the size checks in trimAndAdjustVideo, so no scaling or bitrate options are
     * added in that case.
     */
    public Size videoSize = new Size(-1, -1);
    /**
     * Resolved on the first getReverseVM call, so the fragment must be attached by then.
     */
    public final Lazy reverseVMLazy;
    public String sourcePath;
    /**
     * Selected speed index as a float (0 to 4 from the indicator), not a multiplier; startReverse
     * maps it to ffmpegSpeed. The default 2.0 maps to normal speed.
     */
    public float speed;
    /**
     * Volume multiplier written into the ffmpeg volume filter: the 0–100 slider value divided by
     * 100.
     */
    public float volume;
    /**
     * Rate used by setpts and atempo; values above 1 speed the clip up and values below 1 slow it
     * down.
     */
    public float ffmpegSpeed;
    /**
     * Paths of reversed segments in the order they were produced, which is source order;
     * mergeCallback reverses a copy before concatenating.
     */
    public final ArrayList<String> reversedSegmentPaths;
    public final IndicatorSeekBar.IndexListener indicatorListener;
    public final RadiusSeekBar.RadiusSeekBarListener volumeListener;
    /**
     * Given to each progress dialog, so dismissing the dialog stops the running ffmpeg job.
     */
    public final CleanupCallback dialogListener;
    /**
     * prepareCallback runs after silent audio is added, splitCallback after the trim job,
     * segmentCallback after splitting, mergeCallback after each segment is reversed and
     * encodeCallback after the final concat; every onError calls onReverseFailed.
     */
    public final Callback prepareCallback;
    public final Callback splitCallback;
    public final Callback segmentCallback;
    public final Callback mergeCallback;
    public final Callback encodeCallback;

    /**
     * Static helper that leaves this screen through the navigation controller.
     */
    public static final void navigateUp(VideoReverseFragment fragment) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }

    /**
     * Shared failure path for every stage. The toast uses the application context, so it needs no
     * attached fragment; then the dialog is dismissed and the mute flag set by startReverse is
     * cleared.
     */
    public static final void onReverseFailed(VideoReverseFragment fragment) {
        App app = App.Companion.getInstance();
        Toast.makeText(app, "Reverse video fail!", Toast.LENGTH_LONG).show();
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.getReverseVM().muted.setValue(Boolean.FALSE);
    }

    // Splits the input into segments of the given length so that each one can be reversed separately.
    public static final void splitVideo(VideoReverseFragment fragment, String input, int segmentTime) {
        // Both temp folders are emptied first so that segments or reversed pieces from an earlier
        // run are not picked up when segmentCallback lists the folder.
        FileUtilsKt.clearDirectory(new File(FileUtilsKt.createChildFolder("Folder_Temp_Segment")), false, 2);
        FileUtilsKt.clearDirectory(new File(FileUtilsKt.createChildFolder("Folder_Temp_Reverse")), false, 2);
        Callback callback = fragment.segmentCallback;
        String path = FileUtilsKt.createChildFolder("Folder_Temp_Segment");

        ArrayList<String> command = new ArrayList<>();
        command.add("-i");
        command.add(quoteArgument(input));
        command.add("-vcodec libx264 -threads 6 -preset ultrafast -v quiet -stats");
        // -dn and -sn drop data and subtitle streams, and -map 0 keeps every other stream of the
        // input.
        command.add("-dn -sn");
        command.add("-map 0 -segment_time");
        command.add(String.valueOf(segmentTime));
        // -sc_threshold 0 turns off x264 scene-cut keyframes, and -f segment selects the
        // segmenting muxer with the segment time given above.
        command.add("-sc_threshold 0 -f segment");
        // %03d numbers the files split_reverse_000.mp4, 001 and so on; the zero padding makes
        // FileNameComparator's name order match segment order.
        command.add(path + "/split_reverse_%03d.mp4");
        command.add("-y");

        // joinToString with limit -1 never truncates, so "..." is never inserted; the joined
        // command then gets the -hide_banner prefix.
        String format = String.format("-hide_banner %s",
                Arrays.copyOf(new Object[]{CollectionsKt.joinToString(command, " ", "", "", -1, "...", null)}, 1));
        ForwardingStartListener startListener = new ForwardingStartListener(callback);
        Ref.BooleanRef running = new Ref.BooleanRef();
        running.element = false;
        // Global flag read by CleanupCallback.onCancel, which clears it and stops the job when the
        // dialog is dismissed.
        VideoEditor.running = true;
        // Fires segmentCallback.onStart through the listener before the job is handed off, so the
        // dialog text switches to decoding first.
        startListener.delegate.onStart();
        // No single output path is given here; segmentCallback reads the segment folder in
        // onComplete instead of using onFileReady.
        FfmpegTask.execute(new CommandProgressCallback("", startListener, running), format);
    }

    /**
     * Reverses one segment's video and audio into merge_reverse_<index> in the reverse temp
     * folder. mergeCallback calls it again for the next index, so segments are processed one after
     * another.
     */
    public static final void reverseSegment(VideoReverseFragment fragment, String input, int index) {
        String path = FileUtilsKt.buildMediaPath("Folder_Temp_Reverse", "merge_reverse_" + index, MediaType.VIDEO);
        ArrayList<String> command = new ArrayList<>();
        command.add("-i");
        command.add(quoteArgument(input));
        command.add("-vcodec libx264 -threads 6 -preset ultrafast -v quiet -stats");
        // The reverse and areverse filters hold every frame of their input before producing
        // output, so each call works on one short segment.
        command.add("-vf");
        command.add("reverse");
        command.add("-af");
        command.add("areverse");
        command.add(quoteArgument(path));
        command.add("-y");

        String sections = String.format("-hide_banner %s",
                Arrays.copyOf(new Object[]{CollectionsKt.joinToString(command, " ", "", "", -1, "...", null)}, 1));
        Callback callback = fragment.mergeCallback;
        Ref.BooleanRef running = new Ref.BooleanRef();
        running.element = false;
        VideoEditor.running = true;
        // onStart sets the dialog text before the job is handed off.
        callback.onStart();
        FfmpegTask.execute(new CommandProgressCallback(path, callback, running), sections);
    }

    /**
     * Always replaces the dialog: the old one is dismissed and a new one gets dialogListener. With
     * no context, progressDialog ends up null and nothing is shown.
     */
    public static final void showProgressDialog(VideoReverseFragment fragment) {
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Context context = fragment.getContext();
        LoadingDialog receiver;
        if (context != null) {
            receiver = new LoadingDialog(context);
            receiver.listener = fragment.dialogListener;
        } else {
            receiver = null;
        }
        fragment.progressDialog = receiver;
        if (receiver != null) {
            receiver.show();
        }
    }

    /**
     * Entry point of the pipeline. It copies the view model's range, speed index and volume into
     * fields, then starts either the trim job or the silent-audio step.
     */
    public static final void startReverse(VideoReverseFragment fragment) {
        // Stays true for the whole run; onReverseFailed and the final save reset it.
        fragment.getReverseVM().muted.setValue(Boolean.TRUE);
        String path = fragment.videoPath;
        fragment.sourcePath = path;
        Long start = fragment.getReverseVM().startTime.getValue();
        fragment.startTime = start != null ? start.longValue() : 0L;
        Long end = fragment.getReverseVM().endTime.getValue();
        fragment.endTime = end != null ? end.longValue() : 0L;
        Float speedValue = fragment.getReverseVM().speed.getValue();
        // A missing speed falls back to index 2, which maps to 1.0 below.
        fragment.speed = speedValue != null ? speedValue.floatValue() : 2.0F;
        Integer volumeValue = fragment.getReverseVM().quality.getValue();
        // quality holds the 0–100 volume slider value; 100 (also the fallback for null) gives 1.0,
        // and 50 gives 0.5.
        fragment.volume = (volumeValue == null ? Integer.valueOf(100) : volumeValue).intValue() / 100.0F;
        // Maps the selected speed index to the setpts/atempo factor used by ffmpeg.
        float selected = fragment.speed;
        // Example: index 0 gives 0.25 (setpts=PTS/0.25, four times slower) and index 4 gives 4.0.
        // -1 shares the slowest value, and any other value falls back to 1.0.
        if (selected == 0.0F || selected == -1.0F) {
            fragment.ffmpegSpeed = 0.25F;
        } else if (selected == 1.0F) {
            fragment.ffmpegSpeed = 0.5F;
        } else if (selected == 2.0F) {
            fragment.ffmpegSpeed = 1.0F;
        } else if (selected == 3.0F) {
            fragment.ffmpegSpeed = 2.0F;
        } else if (selected == 4.0F) {
            fragment.ffmpegSpeed = 4.0F;
        } else {
            fragment.ffmpegSpeed = 1.0F;
        }
        // 0 means no end was chosen on the cut bar, so the range runs to the end of the clip.
        if (fragment.endTime == 0L) {
            fragment.endTime = fragment.duration;
        }

        new File(FileUtilsKt.createChildFolder("Editor_Video"));
        // The trim filter reads [0:a], so a file without audio first gets silent audio, and
        // prepareCallback then trims that new file.
        if (FileUtilsKt.hasAudioTrack(path)) {
            fragment.trimAndAdjustVideo(path, fragment.videoSize);
        } else {
            VideoEditor.INSTANCE.addSilentAudio(path, fragment.prepareCallback);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Written once when the fragment is created, before any view is bound.
        getReverseVM().path.setValue("Cut");
    }

    @Override
    public void onViewBound() {
        try {
            // Binds the reverse view model, while the source path comes from getAudioViewModel, a
            // separate view model.
            getBinding().setViewModel(getReverseVM());
            String path = getAudioViewModel().path.getValue();
            videoPath = path == null ? "" : path;
            ((ImageClickAnimView) findCachedViewById(ViewIds.imgControl)).setOnClickListener(new ReverseTabClickListener(0, this));
            ((RelativeLayout) findCachedViewById(ViewIds.rlCut)).setOnClickListener(new ReverseTabClickListener(1, this));
            ((RelativeLayout) findCachedViewById(ViewIds.rlSpeed)).setOnClickListener(new ReverseTabClickListener(2, this));
            ((RelativeLayout) findCachedViewById(ViewIds.rlVolume)).setOnClickListener(new ReverseTabClickListener(3, this));
            Button button = (Button) findCachedViewById(ViewIds.btnReverse);
            Extensions.setOnSingleClickListener(button, 0L, new PlayPauseClick(this), 1);
            ((SeekBar) findCachedViewById(ViewIds.seekBarEdit)).setOnSeekBarChangeListener(new PlayerSeekListener(this));
            ((ImageClickAnimView) findCachedViewById(ViewIds.btnBack)).setOnClickListener(new ReverseTabClickListener(4, this));

            // With no source path the screen closes right away.
            if (!StringsKt.isBlank(videoPath)) {
                String source = videoPath;
                // player starts out non-null but is recreated here if it was cleared.
                if (player == null) {
                    player = new AppPlayer();
                }

                AppPlayer current = player;
                if (current != null) {
                    current.playerView = (PlayerView) findCachedViewById(ViewIds.playerView);
                }

                current = player;
                if (current != null) {
                    current.setSource(source);
                }

                current = player;
                if (current != null) {
                    current.setRepeatMode(2);
                }

                current = player;
                if (current != null) {
                    current.playerListener = new PlayerEventListener(this);
                }

                current = player;
                // Duration is read right after setSource; it feeds the end label, the seek bar
                // maximum and the default end of the trim range.
                duration = current != null ? current.duration : 0L;
                TextView txtEndEdit = (TextView) findCachedViewById(ViewIds.txtEndEdit);
                if (txtEndEdit != null) {
                    txtEndEdit.setText(TimeFormatter.format(duration));
                }
                SeekBar seekBarEdit = (SeekBar) findCachedViewById(ViewIds.seekBarEdit);
                if (seekBarEdit != null) {
                    // The millisecond duration is cast to int, so the seek bar works in
                    // milliseconds.
                    seekBarEdit.setMax((int) duration);
                }

                current = player;
                if (current != null) {
                    LiveData playerState = current.playerState;
                    if (playerState != null) {
                        playerState.observe(getViewLifecycleOwner(), new PlayerStateObserver<>(this));
                    }
                }

                // Reads the source size once; the retriever is released as soon as both values are
                // read.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                Integer width = StringsKt.toIntOrNull(widthText);
                // -1 marks a width that could not be read; the height below uses the same rule.
                int videoWidth = width != null ? width.intValue() : -1;
                String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                Integer height = StringsKt.toIntOrNull(heightText);
                int videoHeight = height != null ? height.intValue() : -1;
                retriever.release();
                videoSize = new Size(videoWidth, videoHeight);
            } else {
                NavController controller = NavHostFragment.findNavController(this);
                controller.navigateUp();
            }

            VideoCutBar.h((VideoCutBar) findCachedViewById(ViewIds.vcb), videoPath, false, 2);
            ((VideoCutBar) findCachedViewById(ViewIds.vcb)).setLoadingListener(new LoadingOverlayListener(this));
            ((VideoCutBar) findCachedViewById(ViewIds.vcb)).setRangeChangeListener(new CutBarListener(this));
            ((IndicatorSeekBar) findCachedViewById(ViewIds.indicatorSeekBar)).setProgressByIndex(2);
            ((IndicatorSeekBar) findCachedViewById(ViewIds.indicatorSeekBar)).setIndexListener(indicatorListener);
            // sbVolume shows the quality value, or 50 when the view model holds none.
            RadiusSeekBar volumeBar = (RadiusSeekBar) findCachedViewById(ViewIds.sbVolume);
            if (volumeBar != null) {
                Integer progress = getReverseVM().quality.getValue();
                if (progress == null) {
                    progress = 50;
                }
                volumeBar.setProgress(progress);
            }

            volumeBar = (RadiusSeekBar) findCachedViewById(ViewIds.sbVolume);
            if (volumeBar != null) {
                volumeBar.setRadiusSeekBarListener(volumeListener);
            }

            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed.
            getReverseVM().speed.observe(getViewLifecycleOwner(), new SpeedObserver<>(this));
            getReverseVM().duration.observe(getViewLifecycleOwner(), new ProgressObserver<>(this));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onSetup() {
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigateUp();
    }

    /**
     * Looks up each view once per id and caches it. Returns null when the fragment has no view; a
     * failed lookup is stored as null and retried on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Delegates to findCachedViewById with the same cache.
     */
    public View findView(int id) {
        return findCachedViewById(id);
    }

    /**
     * Restarts the player after it was stopped at the end of the range, and takes audio focus
     * again.
     */
    public final void startPlayback() {
        AppPlayer current = player;
        if (current != null) {
            current.play();
        }
        requestAudioFocus();
    }

    // Trims the selected range, applies speed and volume and adds a silent audio source for the filter graph.
    public final void trimAndAdjustVideo(String path, Size size) {
        // Timestamped name inside Editor_Temp; the -y option added below lets ffmpeg overwrite an
        // existing file with the same name.
        String outputPath = FileUtilsKt.createChildFolder("Editor_Temp") + "/temp_reverse_"
                + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date()) + ".mp4";
        File file = new File(outputPath);
        fileOutput = file;
        String absolutePath = file.getAbsolutePath();
        long start = this.startTime;
        long end = this.endTime;
        float speedFactor = this.ffmpegSpeed;
        float volumeLevel = this.volume;
        Callback callback = this.splitCallback;
        ArrayList<String> command = new ArrayList<>();
        command.add("-i");
        command.add(quoteArgument(path));
        // Adds a stereo 44.1 kHz silent source as input 1; the filter graph below reads only input
        // 0.
        command.add("-f lavfi -i anullsrc=channel_layout=stereo:sample_rate=44100");
        command.add("-filter_complex");
        StringBuilder filterData = new StringBuilder();
        // Converts milliseconds to seconds for trim; for example, 1500 ms becomes 1.5.
        float startSeconds = start / 1000.0F;
        float endSeconds = end / 1000.0F;
        // Example with start 1500, end 6000, speed 1.0 and volume 0.5:
        // [0:v]trim=1.5:6.0,setpts=PTS-STARTPTS[v0];[0:a]atrim=1.5:6.0,asetpts=PTS-STARTPTS[a0];[v0]setpts=PTS/1.0[slowv0];[a0]atempo=1.0,volume=0.5[a].
        // Resetting the timestamps after trimming makes the output start at 0.
        filterData.append("[0:v]trim=" + startSeconds + ":" + endSeconds + ",setpts=PTS-STARTPTS[v0];");
        filterData.append("[0:a]atrim=" + startSeconds + ":" + endSeconds + ",asetpts=PTS-STARTPTS[a0];");
        filterData.append("[v0]setpts=PTS/" + speedFactor);
        // Sources taller than 1920 are scaled to width 720; otherwise sources wider than 1080 are
        // scaled to height 720. The -1 keeps the aspect ratio.
        if (size.getHeight() > 1920) {
            filterData.append(",scale=720:-1");
        } else if (size.getWidth() > 1080) {
            filterData.append(",scale=-1:720");
        }

        StringBuilder videoFilter = filterData.append("[slowv0];");
        // atempo only accepts factors between 0.5 and 2.0, so larger changes are chained.
        StringBuilder audioFilter;
        // Example: speed 4.0 gives atempo=2.0,atempo=2.0 and speed 0.25 gives
        // atempo=0.5,atempo=0.5; each pair multiplies to the target rate. The mapped speeds never
        // need more than two stages.
        if (speedFactor > 2.0F) {
            audioFilter = new StringBuilder("[a0]atempo=2.0,atempo=");
            speedFactor /= 2;
        } else if (speedFactor < 0.5F) {
            audioFilter = new StringBuilder("[a0]atempo=0.5,atempo=");
            speedFactor *= 2;
        } else {
            audioFilter = new StringBuilder("[a0]atempo=");
        }

        // Appends the audio chain to the video chain, making one filter_complex argument with
        // outputs [slowv0] and [a].
        command.add(videoFilter.append(audioFilter.append(speedFactor).append(",volume=").append(volumeLevel).append("[a]").toString()).toString());
        // Sources wider than 1100 get a fixed 25 fps, video and audio bitrates of 4000k and 128k,
        // and CRF 19.
        if (size.getWidth() > 1100) {
            command.add("-r");
            command.add("25");
            command.add("-b:v");
            command.add("4000k");
            command.add("-b:a");
            command.add("128k");
            command.add("-crf");
            command.add("19");
        }

        // Only the filtered outputs are written, so the silent input never reaches the file
        // directly.
        command.add("-map");
        command.add("[slowv0]");
        command.add("-map");
        command.add("[a]");
        command.add("-preset");
        command.add("ultrafast");
        command.add(quoteArgument(absolutePath));
        command.add("-y");
        String commandLine = String.format("-hide_banner %s",
                Arrays.copyOf(new Object[]{CollectionsKt.joinToString(command, " ", "", "", -1, "...", null)}, 1));
        // Fires splitCallback.onStart through the listener, then hands off the job with the output
        // path for the next step.
        ForwardingEncodeListener encodeListener = new ForwardingEncodeListener(callback);
        Ref.BooleanRef running = new Ref.BooleanRef();
        running.element = false;
        VideoEditor.running = true;
        encodeListener.delegate.onStart();
        FfmpegTask.execute(new CommandProgressCallback(absolutePath, encodeListener, running), commandLine);
    }

    /**
     * Builds the view model lazy, the listeners and the callbacks; they capture this fragment, so
     * they act on its fields as they are at call time.
     */
    public VideoReverseFragment() {
        ReverseViewModelFactory factory = ReverseViewModelFactory.factory;
        FragmentSupplier owner = new FragmentSupplier(this);
        // The store comes from FragmentSupplier through ViewModelStoreSupplier, so the view model
        // is scoped to this fragment and built by the shared factory.
        reverseVMLazy = Extensions.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditorViewModel.class), new ViewModelStoreSupplier(owner), factory);
        sourcePath = "";
        speed = 2.0F;
        volume = 1.0F;
        ffmpegSpeed = 1.0F;
        reversedSegmentPaths = new ArrayList<>();
        // Stores the indicator index as the float speed index that startReverse later maps to an
        // ffmpeg rate.
        indicatorListener = new IndicatorSeekBar.IndexListener() {
            @Override
            public void onIndexChanged(int index) {
                getReverseVM().speed.setValue((float) index);
            }
        };
        // Updates the view model, the live player volume (progress / 100, so 30 gives 0.3) and the
        // sound icon.
        volumeListener = new RadiusSeekBar.RadiusSeekBarListener() {
            @Override
            public void onProgressChanged(int progress) {
                getReverseVM().quality.setValue(progress);
                AppPlayer appPlayer = VideoReverseFragment.this.player;
                if (appPlayer != null) {
                    float level = progress / 100.0F;
                    SimpleExoPlayer exoPlayer = appPlayer.exoPlayer;
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(level);
                    }
                }
                Integer value = getReverseVM().quality.getValue();
                ImageView soundIcon;
                int icon;
                // Only exactly 0 shows the muted icon; null or any other value shows sound on.
                if (value == null || value.intValue() != 0) {
                    soundIcon = (ImageView) findCachedViewById(ViewIds.imgSound);
                    icon = R.drawable.ic_sound_on;
                } else {
                    soundIcon = (ImageView) findCachedViewById(ViewIds.imgSound);
                    icon = R.drawable.ic_sound_off;
                }
                soundIcon.setImageResource(icon);
            }
        };
        dialogListener = new CleanupCallback();
        // Runs only when the source had no audio: after silent audio is added, the new file is
        // trimmed using the size read from the original.
        prepareCallback = new Callback() {
            @Override
            public void onFileReady(File output) {
                final class ProcessTask extends Lambda<Unit> implements Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        trimAndAdjustVideo(output.getAbsolutePath(), videoSize);
                        return Unit.INSTANCE;
                    }

                    ProcessTask() {
                        super(0);
                    }
                }
                // Handed to runWhenResumed rather than run inline.
                runWhenResumed(new ProcessTask());
            }

            @Override
            public void onStart() {
                // Opens the dialog here because the silent-audio step is the first job of such a
                // run.
                showProgressDialog(VideoReverseFragment.this);
                LoadingDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.setStatusText("Waiting for checking video...");
                }
            }

            @Override
            public void onPrepare() {}

            @Override
            public void onError(Exception exception) {
                onReverseFailed(VideoReverseFragment.this);
            }

            @Override
            public void onComplete() {}
        };
        // Callback of the trim job; its output is split into segments with a segment time of 4.
        splitCallback = new Callback() {
            @Override
            public void onFileReady(File output) {
                splitVideo(VideoReverseFragment.this, output.getAbsolutePath(), 4);
            }

            @Override
            public void onStart() {
                // Reuses the dialog opened by prepareCallback, and creates a new one when the trim
                // job is the first job of the run.
                Dialog dialog = progressDialog;
                if (dialog == null) {
                    showProgressDialog(VideoReverseFragment.this);
                } else {
                    dialog.show();
                }
            }

            @Override
            public void onPrepare() {}

            @Override
            public void onError(Exception exception) {
                onReverseFailed(VideoReverseFragment.this);
            }

            @Override
            public void onComplete() {}
        };
        // Callback of the split job; onFileReady does nothing, and the work happens in onComplete.
        segmentCallback = new Callback() {
            @Override
            public void onFileReady(File output) {
            }

            @Override
            public void onComplete() {
                File directory = new File(FileUtilsKt.createChildFolder("Folder_Temp_Segment"));
                if (directory.exists()) {
                    File[] files = directory.listFiles();
                    // Sorting by file name puts split_reverse_000 first.
                    List sorted = ArraysKt.sortedWith(files, new FileNameComparator<>());
                    // With no segments in the folder, nothing further starts.
                    if (!sorted.isEmpty()) {
                        listSplitVideo.clear();
                        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                        for (File file : (List<File>) sorted) {
                            paths.add(file.getAbsolutePath());
                        }
                        listSplitVideo.addAll(paths);
                        reversedSegmentPaths.clear();
                        // Resets state left from any earlier run before starting the first
                        // segment; mergeCallback starts the rest.
                        currentIndex = 0;
                        reverseSegment(VideoReverseFragment.this, listSplitVideo.get(0), currentIndex);
                    }
                }
            }

            @Override
            public void onStart() {
                LoadingDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.setStatusText("Waiting for decoding video...");
                }
            }

            @Override
            public void onPrepare() {}

            @Override
            public void onError(Exception exception) {
                onReverseFailed(VideoReverseFragment.this);
            }
        };
        // Callback of each per-segment reverse job; it moves on to the next segment and, after the
        // last one, starts the concat.
        mergeCallback = new Callback() {
            @Override
            public void onFileReady(File output) {
                // The index is incremented first, then compared with the segment count. With 3
                // segments, the outputs for indexes 0 and 1 start segments 1 and 2, and the output
                // for 2 raises the index to 3 and starts the concat.
                currentIndex++;
                reversedSegmentPaths.add(output.getAbsolutePath());
                if (currentIndex < listSplitVideo.size()) {
                    reverseSegment(VideoReverseFragment.this, listSplitVideo.get(currentIndex), currentIndex);
                } else {
                    // The final file goes to Editor_Video with a timestamped name.
                    String resultPath = FileUtilsKt.createChildFolder("Editor_Video") + "/reverse_"
                            + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date()) + ".mp4";
                    // The last segment comes first in the reversed video.
                    List<String> segments = new ArrayList<>(reversedSegmentPaths);
                    // Example: reversed pieces [r0, r1, r2] become inputs [r2, r1, r0].
                    Collections.reverse(segments);
                    ArrayList<String> command = new ArrayList<>();
                    for (String segment : segments) {
                        command.add("-i");
                        command.add(quoteArgument(segment));
                    }
                    command.add("-filter_complex");
                    StringBuilder filter = new StringBuilder();
                    // For three inputs the filter is
                    // [0:v:0][0:a:0][1:v:0][1:a:0][2:v:0][2:a:0]concat=n=3:v=1:a=1[v][a], one
                    // video and audio pair per input, in order.
                    for (int index = 0; index < segments.size(); index++) {
                        filter.append("[" + index + ":v:0]");
                        filter.append("[" + index + ":a:0]");
                    }
                    command.add(filter.append("concat=n=" + segments.size() + ":v=1:a=1[v][a]").toString());
                    command.add("-map");
                    command.add("[v]");
                    command.add("-map");
                    command.add("[a]");
                    command.add("-preset");
                    command.add("ultrafast");
                    command.add(quoteArgument(resultPath));
                    String commandLine = String.format("-hide_banner %s",
                            Arrays.copyOf(new Object[]{CollectionsKt.joinToString(command, " ", "", "", -1, "...", null)}, 1));
                    // onStart sets the encoding text before the concat job is handed off.
                    Callback callback = encodeCallback;
                    Ref.BooleanRef running = new Ref.BooleanRef();
                    running.element = false;
                    VideoEditor.running = true;
                    callback.onStart();
                    FfmpegTask.execute(new CommandProgressCallback(resultPath, callback, running), commandLine);
                }
            }

            @Override
            public void onStart() {
                LoadingDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.setStatusText("Waiting for reversing video...");
                }
            }

            @Override
            public void onPrepare() {}

            @Override
            public void onError(Exception exception) {
                onReverseFailed(VideoReverseFragment.this);
            }

            @Override
            public void onComplete() {}
        };
        // Callback of the concat job; it saves and opens the result.
        encodeCallback = new Callback() {
            @Override
            public void onFileReady(File output) {
                final class SaveTask extends ReverseFinishCallback {
                    @Override
                    public Unit invoke() {
                        // Ends the mute that startReverse turned on.
                        getReverseVM().muted.setValue(Boolean.FALSE);
                        String absolutePath = output.getAbsolutePath();
                        OpenResultAction action = new OpenResultAction(absolutePath, this);
                        // Registers the new file with the media scanner; the scan listener is
                        // given OpenResultAction with the path.
                        MediaScannerConnection.scanFile(App.Companion.getInstance(), new String[]{absolutePath}, null, new MediaScanListener(action));
                        // DeferredUpdate is posted to the UI thread of the host activity.
                        hostActivity().runOnUiThread(new DeferredUpdate(this));
                        return Unit.INSTANCE;
                    }

                    SaveTask() {
                        super(VideoReverseFragment.this);
                    }
                }
                runWhenResumed(new SaveTask());
            }

            @Override
            public void onStart() {
                LoadingDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.setStatusText("Waiting for encoding video...");
                }
            }

            @Override
            public void onPrepare() {}

            @Override
            public void onError(Exception exception) {
                onReverseFailed(VideoReverseFragment.this);
            }

            @Override
            public void onComplete() {}
        };
    }

    /**
     * Restarts only if pausePlayer found the player playing, then requests audio focus again.
     */
    public final void resumePlayer() {
        if (wasPlaying) {
            AppPlayer current = player;
            if (current != null) {
                current.play();
            }
            requestAudioFocus();
        }
    }

    @Override
    public void onViewDestroyed() {
        // Cleared so the cache never returns views from the old hierarchy.
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public int getStatusBarColor() {
        return -16777216;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onPhoneCallState(int state) {
        // Ringing drops audio focus and pauses. Idle calls resumePlayer, which only acts if
        // playback was running. Other values, off-hook included, are ignored.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                abandonAudioFocus();
                pausePlayer();
            }
            return;
        }
        resumePlayer();
    }

    @Override
    public void onAudioFocusLost() {
        pausePlayer();
    }

    @Override
    public void onAudioFocusGained() {
        resumePlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_reverse;
    }

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup container) {
        return null;
    }

    /**
     * Pauses the player before releasing it, then clears the view cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppPlayer current = this.player;
        if (current != null) {
            current.pause();
        }

        current = this.player;
        if (current != null) {
            current.release();
        }

        onViewDestroyed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pausePlayer records wasPlaying so that onResume can restore the playing state.
        if (player != null) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            resumePlayer();
        }
        // The preference is read again on every resume.
        isRateCountry = Extensions.getBooleanPref("is_rate_country", hostActivity());
    }

    /**
     * The first call creates or fetches the view model through the lazy.
     */
    public final EditorViewModel getReverseVM() {
        return (EditorViewModel) reverseVMLazy.getValue();
    }

    /**
     * Records whether the player was playing before pausing it; a null player counts as not
     * playing.
     */
    public final void pausePlayer() {
        AppPlayer current = player;
        wasPlaying = current != null ? current.isPlaying() : false;
        current = player;
        if (current != null) {
            current.pause();
        }
    }

    // Wraps a value in single quotes so that it stays one ffmpeg argument, keeping embedded quotes literal.
    private static String quoteArgument(String value) {
        // Example: it's becomes 'it'"'"'s', which closes the quote, adds a double-quoted single
        // quote, then reopens the quote.
        return "'" + value.replace("'", "'\"'\"'") + "'";
    }

    // Rethrows checked exceptions from the view setup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
