package app.editvideo.ui;

import app.ui.dialog.LoadingDialog;
import d0.k;
import d0.q.a.a;
import d0.q.b.h;

/**
 * Sets the loading dialog's percent to position. Returns k.a, or null when no dialog is set.
 */
public final class SelectPositionAction extends h implements a<Object> {
    public final EditVideoFragment owner;
    public final int position;

    public SelectPositionAction(EditVideoFragment editVideoFragment, int position) {
        super(0);
        this.owner = editVideoFragment;
        this.position = position;
    }

    @Override // d0.q.a.a
    public final Object a() {
        LoadingDialog dialog = (LoadingDialog) this.owner.loadingDialog;
        if (dialog != null) {
            dialog.setPercent(this.position);
            return k.a;
        }
        return null;
    }
}
