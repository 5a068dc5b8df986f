package app.ui.fragment.base;

import d0.k;
import d0.q.a.a;
import d0.q.b.h;

import z.n.d.z_2;

/**
 * Zero-argument action that calls d() on the held transaction when invoked and returns k.a.
 */
public final class CommitTransactionAction extends h implements a<k> {
    public final z_2 transaction;

    public CommitTransactionAction(z_2 transaction) {
        super(0);
        this.transaction = transaction;
    }

    @Override // d0.q.a.a
    public k a() {
        this.transaction.d();
        return k.a;
    }
}
