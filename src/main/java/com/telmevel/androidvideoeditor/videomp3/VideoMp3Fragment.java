/*
 * Screen that plays one chosen video and converts a time range of it into an MP3 file through an
 * FFmpeg command. onViewBound reads the path from the audio view model, attaches the player, cut
 * bar and observers, and leaves the screen when the path is blank. checkAudioPermissionAndConvert
 * gates on the audio permission and, when the file has no audio track, adds silent audio through
 * VideoEditor; otherwise it calls startConversion, which turns the view model's rangeStart and
 * rangeEnd into FFmpeg arguments for runFfmpeg. Lifecycle, audio focus and call-state events pause
 * and resume the player through the shared wasPlaying flag.
 */
package com.telmevel.androidvideoeditor.videomp3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luza.videocutbar.VideoCutBar;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ui.binding.VideoEditBindingBase;
import app.io.Callback;
import app.io.CommandProgressCallback;
import app.io.FfmpegTask;
import app.io.VideoEditor;
import app.video.mp3.ActionHolder;
import app.video.mp3.CenterProgressObserver;
import app.video.mp3.ConvertCallback;
import app.video.mp3.CutBarListener;
import app.video.mp3.CutBarRangeListener;
import app.video.mp3.PlayToggleListener;
import app.video.mp3.PlayerCallback;
import app.video.mp3.PlayerStateObserver;
import app.video.mp3.SubscriptionCheckRunnable;
import app.video.mp3.SuccessNavigationAction;
import app.video.editor.videotomp3.edit.EditViewModel;
import app.ui.dialog.LoadingDialog;
import app.util.FileUtils;
import app.util.MediaScanListener;
import app.util.RandomNameFileCoroutine;
import app.util.TimeFormatter;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import shared.util.ext.core.NavUtils;

import unnamed.VideoMp3ClickLambda;
import kotlinx.coroutines.BuildersKt;

public final class VideoMp3Fragment extends BindingFragment<VideoEditBindingBase, MainActivity> {

    /**
     * Kotlin Lazy resolved by getValue in getViewModel7, so the EditViewModel is created on first
     * access, not in the constructor.
     */
    public final Lazy viewModel$delegate;
    /**
     * Set by pausePlayback to whether the player was playing just before it paused; resumePlayback
     * restarts only when this is true, so a video the user had paused stays paused after a call, a
     * focus loss or onPause.
     */
    public boolean wasPlaying;
    public boolean isRateCountry;
    public String videoPath;
    public AppPlayer player;
    /**
     * Range bounds copied from the view model by startConversion, treated as milliseconds by the
     * /1000 in the FFmpeg arguments; 0 when the view model holds null.
     */
    public long startTime;
    public long endTime;
    /**
     * Kept because the whole-clip branch of startConversion reads it back for the metadata lookup
     * and the FFmpeg input.
     */
    public String inputPath;
    public String outputFileName;
    /**
     * Full output path; the error handler deletes the file at this path, and runFfmpeg passes it
     * to CommandProgressCallback.
     */
    public String outputPath;
    /**
     * Created on the first onPrepare by showProgressDialog and reused on later runs; null when the
     * fragment had no context at that point.
     */
    public LoadingDialog progressDialog;
    /**
     * One listener instance shared by every LoadingDialog this fragment creates.
     */
    public final PlaybackResetListener dialogListener;
    /**
     * Maps a view id to its View; filled by findViewCached and emptied in onViewDestroyed so views
     * of a destroyed layout are never returned.
     */
    public HashMap viewCache;

    public VideoMp3Fragment() {
        this.videoPath = "";
        this.player = new AppPlayer();
        VideoMp3Fragment$e factoryProducer = VideoMp3Fragment$e.INSTANCE;
        VideoMp3Fragment$a videoMp3Fragment$a = new VideoMp3Fragment$a(this);
        // $a returns this fragment and $b turns it into the fragment's own ViewModelStore, while
        // $e supplies the factory, so the EditViewModel is scoped to this fragment rather than to
        // the activity.
        this.viewModel$delegate = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new VideoMp3Fragment$b(videoMp3Fragment$a), factoryProducer);
        this.inputPath = "";
        this.outputFileName = "";
        this.outputPath = "";
        this.dialogListener = new PlaybackResetListener();
    }

    /**
     * These static helpers take the fragment as an argument and forward to its members, for code
     * that holds only a VideoMp3Fragment reference.
     */
    public static final void navigateBack(VideoMp3Fragment fragment) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }

    /**
     * Builds a new LoadingDialog with dialogListener attached and shows it; with no context
     * (fragment detached) progressDialog becomes null and nothing is shown.
     */
    public static final void showProgressDialog(VideoMp3Fragment fragment) {
        Context context = fragment.getContext();
        LoadingDialog dialog;
        if (context != null) {
            dialog = new LoadingDialog(context);
            dialog.listener = fragment.dialogListener;
        } else {
            dialog = null;
        }
        fragment.progressDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public static final void startConversionOf(VideoMp3Fragment fragment, String path) {
        fragment.startConversion(path);
    }

    public static final VideoEditBindingBase getBindingOf(VideoMp3Fragment fragment) {
        return fragment.getBinding();
    }

    public static final EditViewModel getViewModelOf(VideoMp3Fragment fragment) {
        return fragment.getViewModel7();
    }

    /**
     * Every view model access in this class goes through here; the cast matches the EditViewModel
     * class given to createViewModelLazy.
     */
    public final EditViewModel getViewModel7() {
        return (EditViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Returns the view for an id and caches it; it returns null when there is no view. A null
     * lookup result is stored, but because a null value reads as a miss, the id is looked up again
     * on the next call.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onPhoneCallState(int state) {
        // Idle resumes only if an earlier pause recorded wasPlaying; ringing and off-hook give up
        // audio focus and pause when the rule below allows it.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                resumePlayback();
            }
            break;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                abandonAudioFocus();
                // Off-hook after ringing finds playback paused already and keeps wasPlaying, so
                // the end of the call resumes it.
                if (state == TelephonyManager.CALL_STATE_RINGING || (this.player != null && this.player.isPlaying())) {
                    pausePlayback();
                }
            }
            break;
        }
    }

    @Override
    public void onAudioFocusGained() {
        resumePlayback();
    }

    @Override
    public void onAudioFocusLost() {
        pausePlayback();
    }

    @Override
    public void onViewBound() {
        // The binding gets the same EditViewModel instance that the conversion code reads.
        getBinding().setViewModel(getViewModel7());

        String selectedPath = getAudioViewModel().selectedPath.getValue();
        // A null selection becomes the empty string, so the blank check below sends the user back.
        this.videoPath = selectedPath == null ? "" : selectedPath;

        ((ImageClickAnimView) findViewCached(ViewIds.imgControl)).setOnClickListener(new PlayToggleListener(this));

        Button button = (Button) findViewCached(ViewIds.btnConvert);
        NavUtils.setSafeClickListener(button, 0L, new VideoMp3ClickLambda(0, this), 1);
        ImageClickAnimView imageClickAnimView = (ImageClickAnimView) findViewCached(ViewIds.btnBack);
        NavUtils.setSafeClickListener(imageClickAnimView, 0L, new VideoMp3ClickLambda(1, this), 1);
        if (!StringsKt.isBlank(this.videoPath)) {
            String dataSource = this.videoPath;
            AppPlayer appPlayer = this.player;
            if (appPlayer != null) {
                appPlayer.playerView = (PlayerView) findViewCached(ViewIds.playerView);
            }

            AppPlayer appPlayer2 = this.player;
            if (appPlayer2 != null) {
                appPlayer2.setDataSource(dataSource);
            }

            AppPlayer appPlayer3 = this.player;
            if (appPlayer3 != null) {
                appPlayer3.setRepeatMode(2);
            }

            AppPlayer appPlayer4 = this.player;
            if (appPlayer4 != null) {
                appPlayer4.listener = new PlayerCallback(this);
            }

            long duration = 0L;
            AppPlayer appPlayer5 = this.player;
            if (appPlayer5 != null) {
                // The duration is read after setDataSource; with no player it stays 0, which gives
                // an end label of 0 and a seek bar whose maximum is 0.
                duration = appPlayer5.duration;
            }

            TextView txtEndTime = (TextView) findViewCached(ViewIds.txtEndEdit);
            if (txtEndTime != null) {
                txtEndTime.setText(TimeFormatter.format(duration));
            }

            SeekBar seekBar = (SeekBar) findViewCached(ViewIds.seekBarEdit);
            if (seekBar != null) {
                // The seek bar's maximum uses the same unit as the duration; the int cast keeps
                // only the low 32 bits of the long.
                seekBar.setMax((int) duration);
            }

            AppPlayer appPlayer6 = this.player;
            if (appPlayer6 != null) {
                LiveData playerState = appPlayer6.state;
                if (playerState != null) {
                    // Observers are bound to the view lifecycle, so they stop when the view is
                    // destroyed, and a recreated view registers new ones.
                    playerState.observe(getViewLifecycleOwner(), new PlayerStateObserver<>(this));
                }
            }

            String path = this.videoPath;
            VideoCutBar.h((VideoCutBar) findViewCached(ViewIds.vcb), path, false, 2);
            ((VideoCutBar) findViewCached(ViewIds.vcb)).setLoadingListener(new CutBarListener(this));
            ((VideoCutBar) findViewCached(ViewIds.vcb)).setRangeChangeListener(new CutBarRangeListener(this));
            // Progress values from the view model reach CenterProgressObserver for as long as this
            // view exists.
            getViewModel7().progress.observe(getViewLifecycleOwner(), new CenterProgressObserver<>(this));
        } else {
            // With no video path there is nothing to play, so the screen is left at once and the
            // player is never set up.
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigateUp();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is paused before it is released, and both happen before super.onDestroyView;
        // the view cache is cleared last, through onViewDestroyed.
        AppPlayer appPlayer = this.player;
        if (appPlayer != null) {
            appPlayer.pause();
        }

        AppPlayer appPlayer2 = this.player;
        if (appPlayer2 != null) {
            appPlayer2.release();
        }

        super.onDestroyView();
        this.onViewDestroyed();
    }

    @Override
    public void onSetup() {
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigateUp();
    }

    @Override
    public boolean isDataBound() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_mp3;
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
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records wasPlaying so that the matching onResume can restart playback.
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
        NavUtils.getPreference("Status_Subscription", hostActivity());

        // Refreshed from the stored preference on every resume.
        this.isRateCountry = NavUtils.getBooleanPreference("is_rate_country", hostActivity());
    }

    public final void pausePlayback() {
        AppPlayer appPlayer = this.player;

        // This must be computed before pause(), because isPlaying would then report false; no
        // player counts as not playing.
        this.wasPlaying = appPlayer != null && appPlayer.isPlaying();
        AppPlayer appPlayer2 = this.player;
        if (appPlayer2 != null) {
            appPlayer2.pause();
        }
    }

    public final void resumePlayback() {
        if (this.wasPlaying) {
            AppPlayer appPlayer = this.player;
            if (appPlayer != null) {
                appPlayer.play();
            }

            // Focus is requested only on this path, so a resume with nothing to play takes no
            // audio focus.
            requestAudioFocus();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1312 is the code used by checkAudioPermissionAndConvert; results for other request codes
        // are ignored here.
        if (requestCode == 1312) {
            // An interrupted request delivers empty results
            if (grantResults.length == 0 || permissions.length == 0) {
                return;
            }
            // 0 is PackageManager.PERMISSION_GRANTED, so this branch is the denied case; only the
            // first permission in the result is checked.
            if (grantResults[0] != 0) {
                // When the system would still show a rationale, the user can be asked again later,
                // so nothing more is done.
                if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity(), permissions[0])) {
                    return;
                }
                // Permission permanently denied: open the app's system settings page
                Context context = App.Companion.getInstance();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context applicationContext = context.getApplicationContext();
                intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
                intent.addFlags(268435456);
                context.startActivity(intent);
            } else {
                // Granted: retry with the stored videoPath, which now passes the permission check.
                checkAudioPermissionAndConvert(this.videoPath);
            }
        }
    }

    public final void checkAudioPermissionAndConvert(String str) {
        // Playback stops on every path, including the one that only requests permission.
        AppPlayer appPlayer = this.player;
        if (appPlayer != null) {
            appPlayer.pause();
        }

        App app = App.Companion.getInstance();
        // Below API 23 permissions are granted at install, so the conversion goes ahead; from 23
        // on, RECORD_AUDIO must already be granted (checkSelfPermission returns 0).
        if (!(Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(app, "android.permission.RECORD_AUDIO") != 0)) {
            // The loading flag is set before either conversion path starts and is cleared by the
            // FFmpeg callback's onComplete.
            getViewModel7().isLoading.setValue(Boolean.TRUE);
            if (FileUtils.hasAudioTrack(str)) {
                startConversion(str);
                return;
            }
            // A file without an audio track first gets silent audio added, and ConvertCallback
            // receives the outcome instead of startConversion running here.
            VideoEditor.INSTANCE.addSilentAudio(str, new ConvertCallback(this));
            return;
        }
        // The answer arrives in onRequestPermissionsResult with the same code, 1312.
        requestPermissions(MainActivity.Companion.getAudioPermissions(), 1312);
    }

    public final void startConversion(String str) {
        this.inputPath = str;
        try {
            // The coroutine runs to completion on the calling thread before the name below is
            // built; an interrupt restores the thread's flag and aborts with
            // IllegalStateException.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RandomNameFileCoroutine(null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        // The name is the current time in milliseconds, e.g. 1234 gives 1234.mp3 and an output
        // path ending in /mp3_1234.mp3.
        this.outputFileName = new Date().getTime() + ".mp3";
        Long start = getViewModel7().rangeStart.getValue();
        this.startTime = start != null ? start.longValue() : 0L;
        Long end = getViewModel7().rangeEnd.getValue();
        this.endTime = end != null ? end.longValue() : 0L;
        this.outputPath = FileUtils.getFolderPath("Editor_Mp3") + "/mp3_" + this.outputFileName;
        // The untrimmed command is used only when the range starts at 0 and ends exactly at the
        // player's duration; every other range falls through to the trimmed command.
        if (this.startTime == 0L) {
            long rangeEnd = this.endTime;
            AppPlayer appPlayer = this.player;
            Long duration;
            if (appPlayer != null) {
                duration = appPlayer.duration;
            } else {
                duration = null;
            }
            // Whole clip selected: convert without trimming
            if (duration != null && rangeEnd == duration.longValue()) {
                File mFile = new File(this.inputPath);
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(getContext(), Uri.fromFile(mFile.getAbsoluteFile()));
                String str2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
                // A missing duration tag makes requireNonNull throw NullPointerException, and a
                // non-numeric one makes parseLong throw NumberFormatException, both before FFmpeg
                // runs.
                Objects.requireNonNull(str2);
                Long.parseLong(str2);
                // Paths are wrapped in single quotes because the arguments are later joined into
                // one space-separated string; -y overwrites the output, -vn drops video, and the
                // audio is 44.1 kHz stereo MP3 at 256 kbit/s.
                runFfmpeg(new String[]{"-y", "-i", "'" + this.inputPath + "'", "-vn", "-ar", "44100", "-ac", "2", "-b:a", "256k", "-f", "mp3", "'" + this.outputPath + "'"});
                return;
            }
        }
        // Milliseconds are cut to whole seconds by integer division, e.g. start 2500 and end 9800
        // give -ss 2 -t 7, so the trim always falls on whole seconds.
        runFfmpeg(new String[]{"-y", "-i", "'" + this.inputPath + "'", "-ss", "" + this.startTime / 1000, "-t", "" + (this.endTime - this.startTime) / 1000,
                "-vn", "-ar", "44100", "-ac", "2", "-b:a", "256k", "-f", "mp3", "'" + this.outputPath + "'"});
    }

    public final void runFfmpeg(String[] strArray) {
        // A negative limit means no truncation, so every argument is joined with single spaces and
        // the "..." marker is never used.
        String command = ArraysKt.joinToString(strArray, " ", "", "", -1, "...", null);
        String str = this.outputPath;
        // Handles the events of one run: onPrepare is called directly below, and the other events
        // are left to CommandProgressCallback.
        Callback callback = new Callback() {
            @Override
            public void onPrepare() {
                VideoMp3Fragment fragment = VideoMp3Fragment.this;
                // An existing dialog is shown again instead of building a new one, so repeated
                // conversions do not stack dialogs.
                Dialog dialog = fragment.progressDialog;
                if (dialog == null) {
                    VideoMp3Fragment.showProgressDialog(fragment);
                } else {
                    dialog.show();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                // Clears the loading flag set in checkAudioPermissionAndConvert and hides the
                // progress dialog.
                VideoMp3Fragment.getViewModelOf(VideoMp3Fragment.this).isLoading.setValue(Boolean.FALSE);
                Dialog dialog = VideoMp3Fragment.this.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Exception e) {
                App app = App.Companion.getInstance();
                Toast.makeText(app, "Something wrong!", Toast.LENGTH_SHORT).show();
                // After the toast, any partly written output at outputPath is deleted so a failed
                // run leaves no file behind.
                File mFile = new File(VideoMp3Fragment.this.outputPath);
                if (new File(VideoMp3Fragment.this.outputPath).exists()) {
                    mFile.delete();
                }
            }

            @Override
            public void onFileReady(File output) {
                // Local action bound to the fragment and the finished file; it is handed to
                // runWhenResumed below instead of running directly.
                final class ScanOutputAction extends ActionHolder {
                    ScanOutputAction() {
                        super(VideoMp3Fragment.this, output);
                    }

                    @Override
                    public Unit invoke() {
                        String absolutePath = output.getAbsolutePath();
                        SuccessNavigationAction action = new SuccessNavigationAction(this);
                        // Asks the media scanner to index the new MP3, with
                        // SuccessNavigationAction wrapped in MediaScanListener as the
                        // scan-completion listener.
                        MediaScannerConnection.scanFile(App.Companion.getInstance(), new String[]{absolutePath}, null, new MediaScanListener(action));
                        // SubscriptionCheckRunnable is posted to the host activity's UI thread
                        // straight away, without waiting for the scan to finish.
                        VideoMp3Fragment.this.hostActivity().runOnUiThread(new SubscriptionCheckRunnable(this));
                        return Unit.INSTANCE;
                    }
                }
                VideoMp3Fragment.this.runWhenResumed(new ScanOutputAction());
            }
        };
        // Cancellation flag shared with CommandProgressCallback; it starts false for every run.
        Ref.BooleanRef cancelled = new Ref.BooleanRef();
        cancelled.element = false;
        // Set before the dialog appears, so cancelling the dialog through PlaybackResetListener
        // finds it true and clears it.
        VideoEditor.running = true;
        // Called synchronously, so the progress dialog is already showing when FfmpegTask starts.
        callback.onPrepare();

        // str is the output path captured before the callback was built; FfmpegTask receives it
        // inside CommandProgressCallback together with the joined command string.
        FfmpegTask.execute(new CommandProgressCallback(str, callback, cancelled), command);
    }
}
