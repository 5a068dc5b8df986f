/*
 * Maps AppPlayer state changes to the view model's playing flag by enum ordinal. Ordinal 1 sets
 * true, ordinals 2 and 3 set false, and any other state or null leaves the flag unchanged.
 * Reordering PlayerState's constants would change this mapping.
 */
package app.reverse;

import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

import androidx.lifecycle.Observer;

public final class PlayerStateObserver<T> implements Observer {
    public final VideoReverseFragment fragment;

    public PlayerStateObserver(VideoReverseFragment stateFragment) {
        fragment = stateFragment;
    }

    @Override
    public void onChanged(Object obj) {
        AppPlayer.PlayerState state = (AppPlayer.PlayerState) obj;
        if (state != null) {
            int ordinal = state.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    fragment.getReverseVM().playing.setValue(false);
                    return;
                }
                return;
            }
            fragment.getReverseVM().playing.setValue(true);
        }
    }
}
