/*
 * A dialog callback that dismisses the dialog and then pops the fragment's parent back stack. The
 * pop happens immediately only while the fragment is resumed. Otherwise a PopBackStackAction is
 * parked in pendingAction and runs on the next onResume.
 */
package app.editvideo.ui;

import android.content.DialogInterface;

import app.ui.fragment.base.PopBackStackAction;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopBackStackOnDismiss extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final EditVideoFragment fragment;

    public PopBackStackOnDismiss(EditVideoFragment editVideoFragment) {
        super(1);
        this.fragment = editVideoFragment;
    }

    @Override // d0.q.a.l
    public Unit invoke(DialogInterface dialogInterface) {
        DialogInterface dialogInterface2 = dialogInterface;
        Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
        dialogInterface2.dismiss();
        EditVideoFragment editVideoFragment = this.fragment;
        // The manager is taken before the check, so the deferred action pops this same manager
        // even when it runs later.
        FragmentManager manager = editVideoFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
        Intrinsics.checkNotNullParameter(manager, "$this$safePopBackStack");
        // Pop right away only while resumed, otherwise on the next resume
        if (editVideoFragment.resumed) {
            manager.popBackStack();
        } else {
            // pendingAction holds one action, so this replaces any action already waiting.
            editVideoFragment.pendingAction = new PopBackStackAction(manager);
        }
        return Unit.INSTANCE;
    }
}
