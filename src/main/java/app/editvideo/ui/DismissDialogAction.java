package app.editvideo.ui;

import android.content.DialogInterface;

import d0.k;
import d0.q.a.l;
import d0.q.b.h;

/**
 * Stateless action that only dismisses the given dialog. Share INSTANCE rather than creating new
 * ones.
 */
public final class DismissDialogAction extends h implements l<DialogInterface, k> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override // d0.q.a.l
    public k g(DialogInterface dialogInterface) {
        DialogInterface dialogInterface2 = dialogInterface;
        d0.q.b.g.f(dialogInterface2, "dialog");
        dialogInterface2.dismiss();
        return k.a;
    }
}
