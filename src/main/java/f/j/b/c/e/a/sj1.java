/*
 * Wraps a bq1 future together with a tag and a description. Every future method passes straight to
 * the wrapped one, so cancelling, listening to or waiting on the wrapper acts on the delegate
 * itself. Only toString differs, since it reports the description instead.
 */
package f.j.b.c.e.a;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class sj1<E, V> implements bq1<V> {
    public final E e;
    public final String f;

    public final bq1<V> g;

    public sj1(E tag, String description, bq1<V> delegate) {
        this.e = tag;
        this.f = description;
        this.g = delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.g.cancel(mayInterruptIfRunning);
    }

    @Override
    public final void f(Runnable runnable, Executor executor) {
        this.g.f(runnable, executor);
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return this.g.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.g.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.g.isDone();
    }

    @Override
    public final String toString() {
        String description = this.f;
        int identityHashCode = System.identityHashCode(this);
        // Capacity is the description length plus 12: one for the at sign and up to 11 for an int
        // such as -2147483648. A null description prints as null.
        StringBuilder sb = new StringBuilder(String.valueOf(description).length() + 12);
        sb.append(description);
        sb.append("@");
        // With description load and an identity hash of 1234, the result is load@1234; the hash
        // belongs to this wrapper, not to the delegate.
        sb.append(identityHashCode);
        return sb.toString();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.g.get(timeout, unit);
    }
}
