/*
 * Handles a failed effect: calls the progress listener's failure callback, then shows a short
 * "Failed to add effect" toast using the application context.
 */
package app.editor.playback;

import android.widget.Toast;

import com.telmevel.androidvideoeditor.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EffectFailureToast extends Lambda<Unit> implements Function0<Unit> {
    public final EffectProgressListener.FailureAction owner;

    public EffectFailureToast(EffectProgressListener.FailureAction failureAction) {
        super(0);
        this.owner = failureAction;
    }

    @Override
    public Unit invoke() {
        // The callback runs first; if it throws, no toast is shown.
        this.owner.listener.onFailure.invoke();
        App instance = App.Companion.getInstance();
        Intrinsics.checkNotNullParameter("Failed to add effect", "message");
        Toast.makeText(instance, "Failed to add effect", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
