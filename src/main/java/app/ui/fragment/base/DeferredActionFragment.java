package app.ui.fragment.base;

import app.base.AudioFocusFragment;
import d0.k;

public abstract class DeferredActionFragment extends AudioFocusFragment {

    /**
     * Set true in x0 and false in t0. Deferred callers read it to choose between acting now and
     * queuing.
     */
    public boolean resumed;

    // Run on the next resume when it could not run right away
    public d0.q.a.a<k> pendingAction;

    @Override
    public void t0() {
        this.H = true;
        this.resumed = false;
    }

    @Override
    public void x0() {
        this.H = true;
        this.resumed = true;
        // Only one action is held, so a newer assignment replaces an unrun older one.
        d0.q.a.a<k> action = this.pendingAction;
        if (action != null) {
            if (action != null) {
                k result = action.a();
            }
            // Cleared after running, so a later resume does not repeat the action.
            this.pendingAction = null;
        }
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void m0() {
        super.m0();
        onViewDestroyed();
    }
}
