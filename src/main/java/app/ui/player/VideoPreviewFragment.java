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

import androidx.databinding.ViewDataBinding;

import com.telmevel.androidvideoeditor.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.binding.PlayerBindingBase;
import app.ui.fragment.base.DeferredActionFragment;
import f.j.b.b.a0;
import f.j.b.b.g0;
import f.j.b.b.h0;
import f.j.b.b.j;
import f.j.b.b.m0.e;
import f.j.b.b.p0.o;
import f.j.b.b.t0.n;
import f.j.b.b.t0.p;
import f.j.b.b.t0.s;
import f.j.b.b.x;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plays the file passed as "PATH_VIDEO_PREVIEW". While playing, a tick every 200 ms updates the
 * seek bar and the time label.
 */
public final class VideoPreviewFragment extends DeferredActionFragment implements SeekBar.OnSeekBarChangeListener, a0.a {

    public Runnable runnable;
    public Handler handler;
    public File file;
    public g0 player;
    public PlayerBindingBase binding;
    public boolean resumeOnResume;
    public boolean resumeOnShow;

    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat sdfDate = new SimpleDateFormat("mm:ss");

    /**
     * One Date is reused for every label, so nothing is allocated on each tick.
     */
    public final Date tempDate = new Date();

    public VideoPreviewFragment() {
        handler = new Handler();
    }

    public final class PlaybackControls {

    }

    @Override
    public void g0(Bundle savedInstanceState) {
        super.g0(savedInstanceState);
        Bundle data = this.j;
        String path = data != null ? data.getString("PATH_VIDEO_PREVIEW") : null;
        // Without a path, file stays null and onViewCreated throws at file.getAbsolutePath().
        if (path != null) {
            file = new File(path);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflate = z.l.g.b(inflater, R.layout.fragment_preview_video, container, false);
        binding = (PlayerBindingBase) inflate;
        ((PlayerBindingBase) inflate).setViewModel(new PlaybackControls());
        return binding.j;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // seek bar range; progress maps linearly onto the duration
        binding.seekbarPRV.setMax(5000);
        f.j.b.b.r0.c trackSelector = new f.j.b.b.r0.c();
        g0 mediaPlayer2 = y.a.a.a.a.H0(G(), trackSelector);
        player = mediaPlayer2;
        mediaPlayer2.w0(2);
        player.p();
        // This listener is removed again in m0, before player.a() is called.
        player.c.h.add(this);
        n bandwidthMeter = new n();
        p mediaDataSourceFactory = new p(G(), "com.example.videoslowmotion", bandwidthMeter);
        s extractorsFactory = new s();
        String absolutePath = file.getAbsolutePath();
        Uri uri = Uri.parse(absolutePath);
        e loadControl = new e();
        o mediaSource = new o(uri, mediaDataSourceFactory, loadControl, extractorsFactory, null, 1048576, null);

        player.f(mediaSource, true, true);
        player.k0(true);
        onPlaybackStarted();
        PlayerView playerView = binding.videoViewPRV;
        playerView.setPlayer(player);
        PlayerBindingBase playerBinding = binding;
        View surfaceView = playerBinding.videoViewPRV.g;
        if (surfaceView instanceof f.j.b.b.s0.o.g) {
            ((f.j.b.b.s0.o.g) surfaceView).onResume();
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
                // The math is done in long, so current * 5000 cannot overflow int. For example,
                // 30,000 ms of 120,000 ms gives 1250.
                int progress = (int) (current * 5000
                        / getPlayer(VideoPreviewFragment.this).getDuration());
                seekBar.setProgress(progress);
                // The tick re-posts itself only while r0() is true. e() restarts it.
                if (getPlayer(VideoPreviewFragment.this).r0()) {
                    handler.postDelayed(runnable, 200L);
                }
            }

        };
        // Runs one tick at once so the labels fill before the first 200 ms delay.
        handler.post(runnable);
        SeekBar seekBar = binding.seekbarPRV;
        seekBar.setOnSeekBarChangeListener(VideoPreviewFragment.this);
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        // playback state 3: ready
        if (playbackState == 3) {
            TextView txtTimeEnd = binding.txtTimeEnd;
            long duration = player.getDuration();
            tempDate.setTime(duration);
            String format = sdfDate.format(tempDate);
            txtTimeEnd.setText(format);

            if (playWhenReady) {
                binding.btnSave.setImageResource(R.drawable.sm_ic_pause_prv);
                // The ready state starts the tick loop when playing and stops it when paused.
                handler.postDelayed(runnable, 200L);
            } else {
                binding.btnSave.setImageResource(R.drawable.sm_ic_play);
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public void m0() {
        super.m0();
        player.p();
        player.c.h.remove(this);
        player.a();
    }

    public static final g0 getPlayer(VideoPreviewFragment fragment) {
        return fragment.player;
    }

    @Override
    public void A(f.j.b.b.p0.y trackGroups, f.j.b.b.r0.g trackSelections) {
        f.j.b.b.z.j(this, trackGroups, trackSelections);
    }

    @Override
    public void D(boolean isLoading) {
        f.j.b.b.z.h(this, isLoading);
    }

    @Override
    public void F(x playbackParameters) {
        f.j.b.b.z.b(this, playbackParameters);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public int getStatusBarColor() {
        return z.i.e.a.c(J0(), R.color.backgroundDark);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onPhoneCallState(int state) {
        switch(state) {
            // Ringing records the playing state and pauses. Off-hook or idle resumes only if
            // playback was running before the ring.
            case TelephonyManager.CALL_STATE_RINGING:
                onInterrupted();
                pausePlayback();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_IDLE:
                resumePlayback();
                break;
        }
    }

    @Override
    public void pauseMedia() {
        pausePlayback();
    }

    @Override
    public void c() {
        f.j.b.b.z.g(this);
    }

    @Override
    public void resumeMedia() {
        resumePlayback();
    }

    @Override
    public void f(boolean enabled) {
        f.j.b.b.z.a(this, enabled);
    }

    public final boolean isPlaying() {
        // Returns true only when r0() holds and the state is ready, not merely when playback is
        // requested.
        if (player.r0()) {
            // playback state 3: ready
            if (player.i0() == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h(int reason) {
        f.j.b.b.z.e(this, reason);
    }

    public final void pausePlayback() {
        // Records whether playback was really running, so resumePlayback does not start a video
        // the user had paused.
        this.resumeOnShow = this.isPlaying();
        player.k0(false);
    }

    public final void resumePlayback() {
        if (this.resumeOnShow) {
            player.k0(true);
            onPlaybackStarted();
        }
    }

    @Override
    public void m(h0 timeline, Object manifest, int reason) {
        f.j.b.b.z.i(this, timeline, manifest, reason);
    }

    @Override
    public void n(int mode) {
        f.j.b.b.z.f(this, mode);
    }

    @Override
    public void o(j error) {
        f.j.b.b.z.c(this, error);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check keeps the tick's own setProgress calls from causing seeks.
        if (fromUser) {
            // This reverses the tick's mapping: progress 2500 of a 120,000 ms video seeks to
            // 60,000 ms.
            long seekMs = player.getDuration() * progress / 5000;
            player.G0(seekMs);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void t0() {
        super.t0();
        // Stops the tick loop. The resume flag is set only if playback was actually running.
        handler.removeCallbacks(runnable);
        player.getCurrentPosition();
        if (isPlaying()) {
            this.resumeOnResume = true;
            player.k0(false);
        }

    }

    @Override
    public void x0() {
        super.x0();

        if(resumeOnResume) {
            player.k0(true);
            onPlaybackStarted();
            // Cleared after use, so only the next x0 call restarts playback.
            resumeOnResume = false;
        }
    }
}
