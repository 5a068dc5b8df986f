/*
 * A stateless one-argument function that dismisses whatever dialog it receives. It holds no
 * fields, so the shared INSTANCE serves every caller.
 */
package app.editvideo.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override // d0.q.a.l
    public Unit invoke(DialogInterface dialogInterface) {
        DialogInterface dialogInterface2 = dialogInterface;
        // A null dialog throws here rather than being ignored.
        Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
        dialogInterface2.dismiss();
        return Unit.INSTANCE;
    }
}
