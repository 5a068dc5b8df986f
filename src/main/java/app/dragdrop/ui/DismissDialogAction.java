package app.dragdrop.ui;

import android.app.Dialog;

import d0.k;
import d0.q.b.h;

/**
 * Dismisses the fragment's progress dialog if one exists. Returns k.a after dismissing and null
 * when there is none.
 */
public final class DismissDialogAction extends h implements d0.q.a.a<Object> {
    public final VideoDragDropFragment fragment;

    @Override
    public final Object a() {
        Dialog progressDialog = fragment.progressDialog;
        k result;
        if (progressDialog != null) {
            progressDialog.dismiss();
            result = k.a;
        } else {
            result = null;
        }
        return result;
    }

    public DismissDialogAction(VideoDragDropFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
