/*
 * Turns one integer code into one of three actions on a SuccessFragment. Code 0 toggles playback,
 * 1 releases the player and then navigates home, and 2 navigates home straight away.
 * SuccessFragment.onViewBound creates one instance for each of its three buttons. The fragment is
 * stored as Object and cast only when a click happens.
 */
package com.telmevel.androidvideoeditor.videomp3;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import app.base.ViewIds;
import app.util.NavUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int action$0;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action$0) {
            case 0: {
                // toggle play / pause
                SuccessFragment successFragment = (SuccessFragment) this.fragment;
                MediaPlayer player = successFragment.player;
                // The player is paused only if it exists and is playing. Otherwise start is
                // skipped for a null player, but focus is still requested, the pause icon is shown
                // and progressUpdater is posted, which keeps reposting itself while the player
                // plays.
                if (player != null && player.isPlaying()) {
                    successFragment.pausePlayback();
                } else {
                    MediaPlayer startPlayer = successFragment.player;
                    if (startPlayer != null) {
                        startPlayer.start();
                    }
                    successFragment.requestAudioFocus();
                    ((ImageClickAnimView) successFragment._$_findCachedViewById(ViewIds.imvplay)).setImageResource(R.drawable.vc_ic_pause);
                    ((SeekBar) successFragment._$_findCachedViewById(ViewIds.seekBar)).postDelayed(successFragment.progressUpdater, 0L);
                }
                return;
            }
            case 1:
                // Case 1 stops, resets and releases the player before navigating, while case 2
                // navigates without touching the player.
                SuccessFragment.access$releaseAndNavigateHome((SuccessFragment) this.fragment);
                return;
            case 2:
                NavUtils.findNavController((SuccessFragment) this.fragment).navigate(R.id.action_successFragment_to_homeFragment, null);
                return;
            default:
                throw null;
        }
    }

    public ClickHandler(int i, Object obj) {
        this.action$0 = i;
        this.fragment = obj;
    }
}
