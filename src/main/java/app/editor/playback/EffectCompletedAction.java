package app.editor.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the listener's success callback once the effect file is written; the twin of
 * EffectFailureToast on the success path.
 */
public final class EffectCompletedAction extends Lambda<Unit> implements Function0<Unit> {
    public final EffectProgressListener.SetupFileAction owner;

    public EffectCompletedAction(EffectProgressListener.SetupFileAction setupFileAction) {
        super(0);
        this.owner = setupFileAction;
    }

    @Override
    public Unit invoke() {
        this.owner.listener.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
