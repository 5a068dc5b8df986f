/*
 * Toggles playback on a click of the play/pause button, using the media player's playWhenReady
 * flag as the current state. Starting sets the flag, moves the AppPlayer to the media player's
 * position when the player is ready, refreshes the play UI and shows the pause icon. Pausing
 * clears the flag, shows the play icon and pauses the AppPlayer, so the two players are driven
 * together. Every player and view reference is null-checked before use.
 */
package app.editor.playback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.ui.binding.EditVideoBindingBase;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final EditVideoFragment editor;

    @Override
    public final void onClick(View view) {
        SimpleExoPlayer mediaPlayer = this.editor.mediaPlayer;
        // A null media player counts as paused, so the click takes the start branch. In that case
        // the AppPlayer, if ready, is sought to position 0.
        if (mediaPlayer == null || !mediaPlayer.getPlayWhenReady()) {
            SimpleExoPlayer mediaPlayer4 = this.editor.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setPlayWhenReady(true);
            }
            EditVideoFragment fragment = this.editor;
            // The AppPlayer is only sought and started when it exists and isPlayerReady reports
            // true. Otherwise only the media player flag and the UI change.
            if (fragment.appPlayer != null && fragment.isPlayerReady()) {
                EditVideoFragment fragment2 = this.editor;
                SimpleExoPlayer mediaPlayer5 = fragment2.mediaPlayer;
                // The fragment seeks the AppPlayer to the media player's current position before
                // playing, keeping both at the same point. A missing media player falls back to 0.
                fragment2.seekTo(mediaPlayer5 != null ? mediaPlayer5.getCurrentPosition() : 0, true);
                AppPlayer appPlayer = this.editor.appPlayer;
                if (appPlayer != null) {
                    appPlayer.play();
                }
            }
            this.editor.refreshPlayUi();
            EditVideoBindingBase editVideoBindingBase = this.editor.binding;
            if (editVideoBindingBase != null) {
                AppCompatImageView appCompatImageView = editVideoBindingBase.playVideoButton;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(R.drawable.vc_ic_pause_edit);
                    return;
                }
            }
            // Both returns end the start branch, so the pause steps below never run after a start.
            return;
        }
        SimpleExoPlayer mediaPlayer2 = this.editor.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setPlayWhenReady(false);
        }
        EditVideoBindingBase editVideoBindingBase2 = this.editor.binding;
        if (editVideoBindingBase2 != null) {
            AppCompatImageView appCompatImageView2 = editVideoBindingBase2.playVideoButton;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setImageResource(R.drawable.vc_ic_play_edit);
            }
        }
        AppPlayer appPlayer2 = this.editor.appPlayer;
        if (appPlayer2 != null) {
            appPlayer2.pause();
        }
    }

    public PlayPauseClickListener(EditVideoFragment editVideoFragment) {
        this.editor = editVideoFragment;
    }
}
