/*
 * Plays the video whose path arrives as the "PATH_VIDEO_PREVIEW" argument in an ExoPlayer bound to
 * the layout, with a seek bar, elapsed and total time labels and a play/pause icon. onViewCreated
 * builds and starts the player and a handler loop that refreshes the time label and seek bar every
 * 200 ms while the player wants to play; onPlayerStateChanged restarts or stops that loop.
 * resumeOnResume remembers whether to resume across onPause and onResume, and resumeOnShow does
 * the same across phone calls and audio focus loss. onCreate must set file before onViewCreated
 * reads it, and onDestroyView releases the player.
 */
package app.ui.player;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.binding.PlayerBindingBase;
import app.ui.fragment.base.DeferredActionFragment;
import app.util.NavUtils;
import android.opengl.GLSurfaceView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class VideoPreviewFragment extends DeferredActionFragment implements SeekBar.OnSeekBarChangeListener, Player.EventListener {

    /**
     * Progress updater. It reposts itself every 200 ms while playWhenReady holds and is removed on
     * pause or when playback stops.
     */
    public Runnable runnable;
    public Handler handler;
    public File file;
    // The file under the name the layout's share button reads
    public File videoFile;
    public SimpleExoPlayer player;
    public PlayerBindingBase binding;
    /**
     * Set only by onPause when video was playing, and cleared by the next onResume after it
     * restarts playback.
     */
    public boolean resumeOnResume;
    /**
     * Set by pausePlayback to whether video was playing, and cleared once resumePlayback acts on
     * it.
     */
    public boolean resumeOnShow;

    /**
     * Formats milliseconds as minutes and seconds; for example, 125000 ms gives 02:05.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat sdfDate = new SimpleDateFormat("mm:ss");

    /**
     * One Date reused by the updater and the state callback instead of allocating one per tick.
     */
    public final Date tempDate = new Date();

    public VideoPreviewFragment() {
        // A no-argument Handler binds to the constructing thread's looper, so the updater runs
        // there.
        handler = new Handler();
    }

    /**
     * Given to the layout as its view model; it exposes this fragment through fragment for binding
     * expressions.
     */
    public final class PlaybackControls {
        public final VideoPreviewFragment fragment = VideoPreviewFragment.this;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        // Without this argument, file and videoFile stay null.
        String path = data != null ? data.getString("PATH_VIDEO_PREVIEW") : null;
        if (path != null) {
            file = new File(path);
            videoFile = file;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_video, container, false);
        binding = (PlayerBindingBase) inflate;
        ((PlayerBindingBase) inflate).setViewModel(new PlaybackControls());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // seek bar range; progress maps linearly onto the duration
        binding.seekbarPRV.setMax(5000);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(requireContext());
        // The player is created only once the view exists, and is released in onDestroyView.
        SimpleExoPlayer mediaPlayer2 = NavUtils.newSimpleInstance(getContext(), trackSelector);
        player = mediaPlayer2;
        mediaPlayer2.setRepeatMode(2);
        player.addListener(this);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), "com.example.videoslowmotion", bandwidthMeter);
        DefaultLoadErrorHandlingPolicy extractorsFactory = new DefaultLoadErrorHandlingPolicy();
        String absolutePath = file.getAbsolutePath();
        Uri uri = Uri.parse(absolutePath);
        DefaultExtractorsFactory loadControl = new DefaultExtractorsFactory();
        // Progressive source over the local file, checking whether to keep loading every 1048576
        // bytes.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, loadControl).setLoadErrorHandlingPolicy(extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));

        // Starts from the beginning with fresh state, then plays as soon as the player is ready.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        // Requests audio focus together with starting playback; every resume path in this class
        // does the same.
        onPlaybackStarted();
        PlayerView playerView = binding.videoViewPRV;
        playerView.setPlayer(player);
        PlayerBindingBase playerBinding = binding;
        View surfaceView = playerBinding.videoViewPRV.getVideoSurfaceView();
        // Only a GL surface needs onResume so that its render thread runs.
        if (surfaceView instanceof GLSurfaceView) {
            ((GLSurfaceView) surfaceView).onResume();
        }

        runnable = new Runnable() {
            @Override
            public final void run() {
                long current = getPlayer(VideoPreviewFragment.this).getCurrentPosition();
                TextView txtTimeStart = binding.txtTimeStart;
                tempDate.setTime(current);
                String format = sdfDate.format(tempDate);
                txtTimeStart.setText(format);
                SeekBar seekBar = binding.seekbarPRV;
                // Maps position onto the 0..5000 range. For example, 30000 ms into a 120000 ms
                // video gives 30000*5000/120000 = 1250; multiplying in long before dividing keeps
                // the precision.
                int progress = (int) (current * 5000
                        / getPlayer(VideoPreviewFragment.this).getDuration());
                seekBar.setProgress(progress);
                // Reposts only while playback is wanted; otherwise the loop ends until
                // onPlayerStateChanged posts it again.
                if (getPlayer(VideoPreviewFragment.this).getPlayWhenReady()) {
                    handler.postDelayed(runnable, 200L);
                }
            }

        };
        handler.post(runnable);
        SeekBar seekBar = binding.seekbarPRV;
        seekBar.setOnSeekBarChangeListener(VideoPreviewFragment.this);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playback state 3: ready
        if (playbackState == 3) {
            // The total time label is refreshed on every ready state, because the duration is
            // known then.
            TextView txtTimeEnd = binding.txtTimeEnd;
            long duration = player.getDuration();
            tempDate.setTime(duration);
            String format = sdfDate.format(tempDate);
            txtTimeEnd.setText(format);

            if (playWhenReady) {
                binding.btnSave.setImageResource(R.drawable.sm_ic_pause_prv);
                // Playing shows the pause icon and resumes the 200 ms updater; paused shows the
                // play icon and stops it, so the labels freeze.
                handler.postDelayed(runnable, 200L);
            } else {
                binding.btnSave.setImageResource(R.drawable.sm_ic_play);
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before release, so no player callbacks reach the destroyed view.
        player.removeListener(this);
        player.release();
    }

    /**
     * Static accessor that the updater uses to reach the current player.
     */
    public static final SimpleExoPlayer getPlayer(VideoPreviewFragment fragment) {
        return fragment.player;
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(requireContext(), R.color.backgroundDark);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onPhoneCallState(int state) {
        switch(state) {
            // Ringing records the playing state and pauses. Idle resumes only if
            // playback was running before the ring; off-hook keeps it paused.
            case TelephonyManager.CALL_STATE_RINGING:
                onInterrupted();
                pausePlayback();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                resumePlayback();
                break;
        }
    }

    // Playback started: take the audio focus; a call interrupts it: give the focus back
    public final void onPlaybackStarted() {
        requestAudioFocus();
    }

    public final void onInterrupted() {
        abandonAudioFocus();
    }

    // Audio focus lost or regained: pause, and resume what was playing
    @Override
    public void onAudioFocusLost() {
        pauseMedia();
    }

    @Override
    public void onAudioFocusGained() {
        resumeMedia();
    }

    public void pauseMedia() {
        pausePlayback();
    }

    public void resumeMedia() {
        resumePlayback();
    }

    /**
     * True only when the player both wants to play and is ready; buffering or ended playback
     * counts as not playing.
     */
    public final boolean isPlaying() {
        if (player.getPlayWhenReady()) {
            // playback state 3: ready
            if (player.getPlaybackState() == 3) {
                return true;
            }
        }
        return false;
    }

    public final void pausePlayback() {
        // Recorded before pausing, because pausing would make isPlaying false.
        this.resumeOnShow = this.isPlaying();
        player.setPlayWhenReady(false);
    }

    public final void resumePlayback() {
        // Resumes once per recorded pause; a second idle call or focus regain does nothing.
        if (this.resumeOnShow) {
            this.resumeOnShow = false;
            player.setPlayWhenReady(true);
            onPlaybackStarted();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Inverse of the updater's mapping: progress 1250 on a 120000 ms video seeks to
            // 120000*1250/5000 = 30000 ms. Only user drags seek, so progress set by the updater
            // does not feed back into a seek.
            long seekMs = player.getDuration() * progress / 5000;
            player.seekTo(seekMs);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the updater while off screen; onPlayerStateChanged posts it again once onResume
        // resumes play.
        handler.removeCallbacks(runnable);
        player.getCurrentPosition();
        // Pauses only video that was actually playing, so a video the user paused stays paused
        // after onResume.
        if (isPlaying()) {
            this.resumeOnResume = true;
            player.setPlayWhenReady(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if(resumeOnResume) {
            player.setPlayWhenReady(true);
            onPlaybackStarted();
            resumeOnResume = false;
        }
    }
}
