/*
 * Shows dialogs while reporting each show and each dismissal to one optional DialogListener.
 * showDialog notifies the listener, installs a dismiss hook and then calls show. On dismissal the
 * hook first runs any per-dialog listener stored in dismissListeners for that dialog, then
 * notifies the shared listener.
 */
package app.editvideo.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissHelper {

    /**
     * Keyed by dialog instance and read only at dismissal, so an entry can be added before or
     * after showDialog.
     */
    public final HashMap<Dialog, DialogInterface.OnDismissListener> dismissListeners;
    public DialogListener listener;

    public interface DialogListener {
        void onDialogDismissed(Dialog dialog);

        void onDialogShowing(Dialog dialog);
    }

    public DialogDismissHelper(DialogListener dialogListener, int mask) {
        // Only bit 0 counts: mask 1 or 3 leaves listener null, while mask 0 or 2 keeps the given
        // one.
        int defaultMask = mask & 1;
        this.listener = defaultMask != 0 ? null : dialogListener;
        this.dismissListeners = new HashMap<>();
    }

    public final void showDialog(final Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onDialogShowing(dialog);
        }
        // This replaces any dismiss listener already set on the dialog, so extra handlers belong
        // in dismissListeners.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                DialogInterface.OnDismissListener onDismissListener = DialogDismissHelper.this.dismissListeners.get(dialog);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
                DialogListener dismissedListener = DialogDismissHelper.this.listener;
                if (dismissedListener != null) {
                    dismissedListener.onDialogDismissed(dialog);
                }
            }
        });
        dialog.show();
    }
}
