/*
 * Holds a FragmentTransaction and commits it when invoked. This fits the zero-argument Function0
 * shape that pendingAction in DeferredActionFragment accepts.
 */
package app.ui.fragment.base;

import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class CommitTransactionAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentTransaction transaction;

    public CommitTransactionAction(FragmentTransaction transaction) {
        super(0);
        this.transaction = transaction;
    }

    @Override // d0.q.a.a
    public Unit invoke() {
        this.transaction.commit();
        return Unit.INSTANCE;
    }
}
