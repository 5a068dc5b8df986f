/*
 * Runs a callback and then dismisses the owning EditVideoFragment's dialog, if it has one. Kinds 0
 * and 1 behave the same, and any other kind throws a NullPointerException on click. The owner must
 * be an EditVideoFragment and the callback a Function0, or the casts fail.
 */
package app.editor.playback;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object callback;
    public final Object owner;

    /**
     * The second argument is the owner and the third is the callback, the reverse of how the
     * fields are declared.
     */
    public DialogDismissClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.owner = obj;
        this.callback = obj2;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            ((Function0) this.callback).invoke();
            Dialog dialog = ((EditVideoFragment) this.owner).dialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        ((Function0) this.callback).invoke();
        Dialog dialog2 = ((EditVideoFragment) this.owner).dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}
