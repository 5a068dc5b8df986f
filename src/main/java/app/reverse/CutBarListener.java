/*
 * Receives range changes from the VideoCutBar and copies them into the fragment's view model and
 * player. Only c acts; the other callbacks are empty.
 */
package app.reverse;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;
import com.luza.videocutbar.VideoCutBar;

public final class CutBarListener implements VideoCutBar.e {
    public final VideoReverseFragment fragment;

    public CutBarListener(VideoReverseFragment cutBarFragment) {
        fragment = cutBarFragment;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(VideoCutBar videoCutBar, long start, long end, int flag) {
    }

    @Override
    public void d() {
    }

    /**
     * Stores the new start and end in the view model, turns off looping, and bounds the player to
     * that range. When size is 0 it also seeks the player to the new start, passing the player's
     * current isPlaying() value.
     */
    @Override
    public void c(VideoCutBar videoCutBar, long currentTime, long endTime, int size) {
        fragment.getReverseVM().startTime.setValue(currentTime);
        fragment.getReverseVM().endTime.setValue(endTime);
        if (fragment.player != null) {
            fragment.player.looping = false;
            fragment.player.rangeStart = currentTime;
            // -1 means the cut reaches the end of the video
            fragment.player.rangeEnd = endTime == -1 ? fragment.player.duration : endTime;
        }
        if (size == 0 && fragment.player != null) {
            AppPlayer appPlayer = fragment.player;
            appPlayer.seekTo(currentTime, appPlayer.isPlaying());
        }
    }
}
