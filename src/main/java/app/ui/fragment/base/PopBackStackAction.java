/*
 * Pops the given FragmentManager's back stack once when invoked. PopBackStackOnDismiss stores it
 * as the pending action when the fragment is not resumed at dismissal.
 */
package app.ui.fragment.base;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopBackStackAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentManager fragmentManager;

    public PopBackStackAction(FragmentManager manager) {
        super(0);
        this.fragmentManager = manager;
    }

    @Override // d0.q.a.a
    public Unit invoke() {
        this.fragmentManager.popBackStack();
        return Unit.INSTANCE;
    }
}
