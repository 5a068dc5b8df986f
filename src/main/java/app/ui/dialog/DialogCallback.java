/*
 * Pair of outcomes a dialog reports to its owner: accepted or cancelled.
 */
package app.ui.dialog;

public interface DialogCallback {
    void onAccept();

    void onCancel();
}
