package app.ui.dialog;

import app.util.FileUtilsKt;

/**
 * Implementers must also handle onAccept and onCancel from DialogCallback.
 */
public interface ItemDialogCallback extends app.ui.dialog.DialogCallback {
    void onSelect(FileUtilsKt.MediaType type);

    void onReset();
}
