/*
 * Dismisses the fragment's current progressDialog when run as a function with no arguments.
 */
package app.dragdrop.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Object> implements Function0<Object> {
    public final VideoDragDropFragment fragment;

    @Override
    public final Object invoke() {
        Dialog progressDialog = fragment.progressDialog;
        Unit result;
        if (progressDialog != null) {
            progressDialog.dismiss();
            result = Unit.INSTANCE;
        } else {
            // The result is Unit after a dismissal and null when there was no dialog to dismiss.
            result = null;
        }
        return result;
    }

    public DismissDialogAction(VideoDragDropFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
