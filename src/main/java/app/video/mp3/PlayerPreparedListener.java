/*
 * Runs once the success screen's MediaPlayer is prepared and starts playback with its controls. It
 * sets the seek bar maximum to the duration in milliseconds, starts the player and requests audio
 * focus. It then writes the total duration into txtEnd and starts the background thread that keeps
 * the position and seek bar current. Last, it wires the two seek buttons to PlaybackSeekListener
 * with modes 0 and 1.
 */
package app.video.mp3;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videomp3.SuccessFragment;

import app.base.ViewIds;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.PlaybackSeekListener;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SuccessFragment successFragment;

    public PlayerPreparedListener(SuccessFragment fragment) {
        this.successFragment = fragment;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        SeekBar seekBar = (SeekBar) successFragment.findChildView(ViewIds.seekBar);
        Intrinsics.checkNotNullExpressionValue(seekBar, "seekBar");
        MediaPlayer player = successFragment.player;
        // Milliseconds, the same unit PlaybackProgressRunnable writes as progress; a null player
        // gives a max of 0.
        seekBar.setMax(player != null ? player.getDuration() : 0);
        MediaPlayer player2 = successFragment.player;
        if (player2 != null) {
            player2.start();
        }

        successFragment.requestAudioFocus();
        TextView textView = (TextView) successFragment.findChildView(ViewIds.txtEnd);
        Intrinsics.checkNotNullExpressionValue(textView, "txtEnd");
        MediaPlayer player3 = successFragment.player;


        long duration_time = (long) (player3 != null ? player3.getDuration() : 0l);
        String text;
        long hour_time = TimeUnit.MILLISECONDS.toHours(duration_time);
        long min_time = TimeUnit.MILLISECONDS.toMinutes(duration_time) % 60;
        long sec_time = TimeUnit.MILLISECONDS.toSeconds(duration_time) % 60;
        // 125000 ms gives 0 h, 2 min, 5 s and "02:05"; 3725000 ms gives "01:02:05". Hours are not
        // wrapped, so 100 hours prints three digits.
        if (hour_time == 0L) {
            Object[] objArr = {Long.valueOf(min_time), Long.valueOf(sec_time)};
            text = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(objArr, objArr.length));
        } else {
            Object[] objArr2 = {Long.valueOf(hour_time), Long.valueOf(min_time), Long.valueOf(sec_time)};
            text = String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(objArr2, objArr2.length));
        }

        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(locale, format, *args)");
        textView.setText(text);

        // Started only after start(), since the loop ends as soon as it sees a player that is not
        // playing.
        Thread thread = new Thread(new PlaybackProgressRunnable(successFragment));
        thread.start();

        ((ImageClickAnimView) successFragment.findChildView(ViewIds.imvquaylai)).setOnClickListener(new PlaybackSeekListener(0,this));

        ((ImageClickAnimView) successFragment.findChildView(ViewIds.imvnext)).setOnClickListener(new PlaybackSeekListener(1,this));
    }

}
