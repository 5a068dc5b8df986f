/*
 * When invoked, pushes a progress value into the host's loading dialog by passing position as the
 * dialog percent.
 */
package app.editvideo.ui;

import app.ui.dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectPositionAction extends Lambda<Object> implements Function0<Object> {
    public final EditVideoFragment owner;
    public final int position;

    public SelectPositionAction(EditVideoFragment editVideoFragment, int position) {
        super(0);
        this.owner = editVideoFragment;
        this.position = position;
    }

    @Override // d0.q.a.a
    public final Object invoke() {
        // The cast means loadingDialog must hold a LoadingDialog or be null. Null makes invoke
        // return null instead of Unit.
        LoadingDialog dialog = (LoadingDialog) this.owner.loadingDialog;
        if (dialog != null) {
            dialog.setPercent(this.position);
            return Unit.INSTANCE;
        }
        return null;
    }
}
