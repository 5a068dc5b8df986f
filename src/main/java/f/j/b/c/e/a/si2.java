/*
 * When run, cancels the wrapped future with interruption allowed, but only if the parent so has
 * already been cancelled; otherwise running it does nothing.
 */
package f.j.b.c.e.a;

import java.util.concurrent.Future;

public final class si2 implements Runnable {

    public final so e;

    public final Future f;

    public si2(so parent, Future future) {
        this.e = parent;
        this.f = future;
    }

    @Override
    public final void run() {
        so parent = this.e;
        Future future = this.f;
        // Propagate cancellation to the wrapped future
        if (parent.isCancelled()) {
            future.cancel(true);
        }
    }
}
