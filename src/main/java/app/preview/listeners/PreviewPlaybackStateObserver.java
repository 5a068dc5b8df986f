/*
 * Mirrors player state changes from an observed LiveData into the preview view model's playing
 * flag, so observers of that flag follow the player.
 */
package app.preview.listeners;

import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import androidx.lifecycle.Observer;

public final class PreviewPlaybackStateObserver<T> implements Observer<T> {
    public final AlroLioPreviewVideoFragment fragment;

    public PreviewPlaybackStateObserver(AlroLioPreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // z.q.s
    public final void onChanged(T t) {
        // The cast assumes the observed value is an AppPlayer.PlayerState. A null state is
        // ignored.
        AppPlayer.PlayerState playerState = (AppPlayer.PlayerState) t;
        if (playerState != null) {
            int ordinal = playerState.ordinal();
            // The constant at ordinal 1 sets playing to true, those at ordinals 2 and 3 set it to
            // false, and any other ordinal leaves the flag unchanged.
            if (ordinal == 1) {
                AlroLioPreviewVideoFragment.getViewModel(this.fragment).playing.setValue(Boolean.TRUE);
            } else if (ordinal == 2 || ordinal == 3) {
                AlroLioPreviewVideoFragment.getViewModel(this.fragment).playing.setValue(Boolean.FALSE);
            }
        }
    }
}
