package app.base.core;

import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.base.CommitTransactionAction;

/** Commits the held transaction when invoked: CommitTransactionAction under the holder fragments' name. */
public final class PendingCommit extends CommitTransactionAction {
    public PendingCommit(FragmentTransaction transaction) {
        super(transaction);
    }
}
