/*
 * Handles the cut bar's range callbacks for the video-to-MP3 screen. a refreshes the duration
 * label with the length of the selection. c stores a range in the view model and the player and
 * may seek. b and d do nothing.
 */
package app.video.mp3;

import android.widget.TextView;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;
import com.luza.videocutbar.VideoCutBar;

import app.base.ViewIds;
import app.util.TimeFormatter;

public final class CutBarRangeListener implements VideoCutBar.e {

        public final VideoMp3Fragment fragment;

    public CutBarRangeListener(VideoMp3Fragment videoMp3Fragment) {
        this.fragment = videoMp3Fragment;
    }

    @Override
    public void a(VideoCutBar videoCutBar, long start, long end, int i) {
        TextView textView = (TextView) fragment.findViewCached(ViewIds.txtDuration);
        if (textView != null) {
            // Shows the span, not the end: a range from 5000 to 20000 displays 15000 formatted by
            // TimeFormatter.
            textView.setText(TimeFormatter.formatTime(end - start));
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void c(VideoCutBar videoCutBar, long start, long end, int i) {
        VideoMp3Fragment.getViewModelOf(fragment).rangeStart.setValue(start);
        fragment.getViewModel7().rangeEnd.setValue(end);
        AppPlayer appPlayer = fragment.player;
        if (appPlayer != null) {
            appPlayer.looping = false;
            appPlayer.rangeStart = start;
            // An end of -1 is taken as the player's full duration.
            appPlayer.rangeEnd = end == -1 ? appPlayer.duration : end;
        }
        // Only when i is 0 does the player seek to the new start, keeping its current playing or
        // paused state.
        if (i == 0) {
            AppPlayer appPlayer2 = fragment.player;
            if (appPlayer2 != null) {
                appPlayer2.seekTo(start, appPlayer2.isPlaying());
            }
        }
    }

    @Override
    public void d() {
    }
}
