/*
 * Receives progress, completion and error events for an effect operation on an EditVideoFragment
 * and forwards them to the UI. a turns a fraction into a percent and posts a ProgressUpdateAction:
 * kind 0 in add mode, kind 1 otherwise. b and c clear the fragment's isProcessing flag and pass
 * SetupFileAction or FailureAction to runWhenReady. Those post the final step only while the
 * fragment is still added.
 */
package app.editor.playback;

import android.annotation.SuppressLint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.NavUtils;

public final class EffectProgressListener implements f.g.a.a.h.a {
    public final boolean $isAddMode;
    public final Function0 onFailure;
    public final Function0 onSuccess;
    public final String text;
    public final EditVideoFragment this$0;

    public EffectProgressListener(EditVideoFragment editVideoFragment, boolean isAddMode, String text, Function0 onSuccess, Function0 onFailure) {
        this.this$0 = editVideoFragment;
        this.$isAddMode = isAddMode;
        this.text = text;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void a(double d) {
        // Set on every progress event, so it stays true until b or c clears it.
        this.this$0.isProcessing = true;
        if (this.$isAddMode) {
            if (this.this$0.isAdded()) {
                // Example: d 0.456 gives 45.6, and the int cast truncates it to 45. Nothing is
                // posted once the fragment is detached.
                NavUtils.runDelayed(this, new ProgressUpdateAction(0, (int) (d * 100.0d), this), 0L, 2);
            }
        } else if (this.this$0.isAdded()) {
            NavUtils.runDelayed(this, new ProgressUpdateAction(1, (int) (d * 100.0d), this), 0L, 2);
        }
    }

    @Override
    public void b() {
        this.this$0.isProcessing = false;
        // Completion goes through the fragment's runWhenReady rather than straight to the UI.
        this.this$0.runWhenReady(new SetupFileAction(this));
    }

    @Override
    public void c(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.this$0.isProcessing = false;
        this.this$0.runWhenReady(new FailureAction(this));
    }

    // Posts the completion handling to the UI thread while the fragment is still added
    public static final class SetupFileAction extends Lambda<Unit> implements Function0<Unit> {
        public final EffectProgressListener listener;

        public SetupFileAction(EffectProgressListener listener) {
            super(0);
            this.listener = listener;
        }

        @Override
        public Unit invoke() {
            // Checks isAdded again, because the fragment may have been detached since the event
            // arrived.
            if (this.listener.this$0.isAdded()) {
                // Posts EffectCompletedAction with no delay.
                NavUtils.runDelayed(this.listener, new EffectCompletedAction(this), 0L, 2);
            }
            return Unit.INSTANCE;
        }
    }

    // Posts the failure handling to the UI thread while the fragment is still added
    public static final class FailureAction extends Lambda<Unit> implements Function0<Unit> {
        public final EffectProgressListener listener;

        public FailureAction(EffectProgressListener listener) {
            super(0);
            this.listener = listener;
        }

        @Override
        public Unit invoke() {
            // The same check as SetupFileAction; a detached fragment gets neither the failure
            // callback nor the toast.
            if (this.listener.this$0.isAdded()) {
                NavUtils.runDelayed(this.listener, new EffectFailureToast(this), 0L, 2);
            }
            return Unit.INSTANCE;
        }
    }
}
