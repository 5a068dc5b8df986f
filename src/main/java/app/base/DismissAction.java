/*
 * Adapts a DialogFragment's dismiss call to a Kotlin no-argument function returning Unit, so it
 * can be handed to code such as runWhenResumed that takes a Function0.
 */
package app.base;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final DialogFragment fragment;

    @Override
    public Unit invoke() {
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    public DismissAction(DialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
