/*
 * Translates the view model's speed step into a player speed.
 */
package app.reverse;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SpeedObserver<T> implements Observer {
    public final VideoReverseFragment fragment;

    public SpeedObserver(VideoReverseFragment speedFragment) {
        fragment = speedFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Float speed = (Float) obj;
        // Maps steps to speeds: 0 or -1 gives 0.25, 1 gives 0.5, 2 gives 1.0, 3 gives 2.0, and 4
        // gives 4.0. Any other value, including null, changes nothing, and a null player also
        // skips the change.
        if (Intrinsics.areEqual(speed, 0.0f) || Intrinsics.areEqual(speed, -1.0f)) {
            if (fragment.player != null) {
                fragment.player.setSpeed(0.25f);
            }
        } else if (Intrinsics.areEqual(speed, 1.0f)) {
            if (fragment.player != null) {
                fragment.player.setSpeed(0.5f);
            }
        } else if (Intrinsics.areEqual(speed, 2.0f)) {
            if (fragment.player != null) {
                fragment.player.setSpeed(1.0f);
            }
        } else if (Intrinsics.areEqual(speed, 3.0f)) {
            if (fragment.player != null) {
                fragment.player.setSpeed(2.0f);
            }
        } else if (Intrinsics.areEqual(speed, 4.0f) && fragment.player != null) {
            fragment.player.setSpeed(4.0f);
        }
    }
}
