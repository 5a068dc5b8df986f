package app.editvideo.ui;

import android.content.DialogInterface;

import app.ui.fragment.base.PopBackStackAction;
import d0.k;
import d0.q.a.l;
import d0.q.b.h;

import z.n.d.r;

/**
 * Dismisses the dialog, then pops the parent manager's back stack.
 */
public final class PopBackStackOnDismiss extends h implements l<DialogInterface, k> {
    public final EditVideoFragment fragment;

    public PopBackStackOnDismiss(EditVideoFragment editVideoFragment) {
        super(1);
        this.fragment = editVideoFragment;
    }

    @Override // d0.q.a.l
    public k g(DialogInterface dialogInterface) {
        DialogInterface dialogInterface2 = dialogInterface;
        d0.q.b.g.f(dialogInterface2, "dialog");
        // The dialog is dismissed whether the pop runs now or later.
        dialogInterface2.dismiss();
        EditVideoFragment editVideoFragment = this.fragment;
        r manager = editVideoFragment.O();
        d0.q.b.g.e(manager, "parentFragmentManager");
        d0.q.b.g.f(manager, "$this$safePopBackStack");
        // Pop right away only while resumed, otherwise on the next resume
        if (editVideoFragment.resumed) {
            manager.X();
        } else {
            // Replaces any action already pending on the fragment.
            editVideoFragment.pendingAction = new PopBackStackAction(manager);
        }
        return k.a;
    }
}
