package app.ui.fragment.base;

import d0.k;
import d0.q.a.a;
import d0.q.b.h;

import z.n.d.r;

/**
 * PopBackStackOnDismiss stores this as pendingAction so that X() runs on the next resume.
 */
public final class PopBackStackAction extends h implements a<k> {
    public final r fragmentManager;

    public PopBackStackAction(r manager) {
        super(0);
        this.fragmentManager = manager;
    }

    @Override // d0.q.a.a
    public k a() {
        this.fragmentManager.X();
        return k.a;
    }
}
