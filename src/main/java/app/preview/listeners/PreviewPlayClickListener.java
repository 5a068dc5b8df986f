/*
 * Toggles playback of the fragment's player when the view is clicked. A playing player is paused,
 * and a player in any other state is started.
 */
package app.preview.listeners;

import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

public final class PreviewPlayClickListener implements View.OnClickListener {
    public final AlroLioPreviewVideoFragment fragment;

    public PreviewPlayClickListener(AlroLioPreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        AppPlayer player = this.fragment.player;
        if (player.isPlaying()) {
            this.fragment.player.pause();
        } else {
            this.fragment.player.play();
            AlroLioPreviewVideoFragment fragment = this.fragment;
            // Audio focus is requested only on the play branch, after play() is called. The pause
            // branch makes no focus request.
            fragment.requestAudioFocus();
        }
    }
}
