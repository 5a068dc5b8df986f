package app.ui.dialog;

import app.util.MediaType;

/**
 * Implementers must also handle onAccept and onCancel from DialogCallback.
 */
public interface ItemDialogCallback extends app.ui.dialog.DialogCallback {
    void onSelect(MediaType type);

    void onReset();

    // The dialog's close, under the name some implementers give it
    default void onDismiss() {
    }

    default void onAccept() {
        onDismiss();
    }
}
