/*
 * Copies player state changes into the select view model's playing flag, using the same ordinal
 * mapping as the preview observer.
 */
package app.select.coroutine;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import androidx.lifecycle.Observer;

public final class SelectPlaybackStateObserver<T> implements Observer<T> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectPlaybackStateObserver(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        AppPlayer.PlayerState playerState = (AppPlayer.PlayerState) t;
        if (playerState != null) {
            int ordinal = playerState.ordinal();
            // Ordinal 1 sets playing to true, and ordinals 2 and 3 set it to false. A null state
            // or any other ordinal leaves the flag unchanged.
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    SelectVideoTypeOneFragment.viewModelOf(this.fragment).playing.setValue(Boolean.FALSE);
                }
                return;
            }
            SelectVideoTypeOneFragment.viewModelOf(this.fragment).playing.setValue(Boolean.TRUE);
        }
    }
}
