/*
 * Click handler that starts a reverse. It pauses the player and, unless the view model's muted
 * value is exactly false, sets it to false. If VideoEditor.running is set, it also clears that
 * flag and calls f.e.a.d.b(). Finally it calls VideoReverseFragment.startReverse.
 */
package app.reverse;

import android.view.View;

import app.io.VideoEditor;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayPauseClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoReverseFragment fragment;

    public PlayPauseClick(VideoReverseFragment playPauseFragment) {
        super(1);
        fragment = playPauseFragment;
    }


    @Override
    public Unit invoke(View it) {
        if (fragment.player != null) {
            fragment.player.pause();
        }
        // areEqual against FALSE treats null as "not false", so an unset muted value is also reset
        // to false.
        if (!Intrinsics.areEqual(fragment.getReverseVM().muted.getValue(), Boolean.FALSE)) {
            fragment.getReverseVM().muted.setValue(false);
            if (VideoEditor.running) {
                // The flag is cleared before the call, so a second click in the same state does
                // not repeat it.
                VideoEditor.running = false;
                f.e.a.d.b();
            }
        }
        VideoReverseFragment.startReverse(fragment);
        return Unit.INSTANCE;
    }
}
