/*
 * Toggles the result screen's player. A playing player is paused by clearing play-when-ready and
 * the method returns. Otherwise playback is requested and updateScreenState is called, on that
 * path only.
 */
package app.reverse;

import android.view.View;

import com.telmevel.androidvideoeditor.videoreverse.ResultReverseFragment;

public final class PlayToggleClick implements View.OnClickListener {
    public final ResultReverseFragment fragment;

    public PlayToggleClick(ResultReverseFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.player.isPlaying()) {
            this.fragment.player.setPlayWhenReady(false);
            return;
        }
        this.fragment.player.setPlayWhenReady(true);
        this.fragment.updateScreenState();
    }

}
