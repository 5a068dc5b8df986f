/*
 * One-argument Kotlin function that takes the tapped view, runs a callback and then dismisses a
 * dialog. Kinds 0 and 1 do the same, and other kinds throw a NullPointerException when invoked.
 * The view must be non-null, the callback a Function0 and the dialog a Dialog.
 */
package app.editor.playback;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissViewAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object callback;
    public final Object dialog;

    /**
     * Arguments come as callback, then dialog, unlike DialogDismissClickListener, which takes the
     * owner before the callback.
     */
    public DismissViewAction(int kind, Object obj, Object obj2) {
        super(1);
        this.kind = kind;
        this.callback = obj;
        this.dialog = obj2;
    }

    @Override
    public final Unit invoke(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(view, "it");
            ((Function0) this.callback).invoke();
            ((Dialog) this.dialog).dismiss();
            // The callback runs before dismiss, so if it throws, the dialog stays open.
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        ((Function0) this.callback).invoke();
        ((Dialog) this.dialog).dismiss();
        return Unit.INSTANCE;
    }
}
