/*
 * Turns an li1 into a future that pairs it with the store's b value.
 */
package f.j.b.c.e.a;

public final class si1 implements dp1 {
    public final ti1 a;

    @Override
    public final bq1 a(Object input) {
        ti1 store = this.a;
        // input must be an li1, or this cast throws; store.b is read while holding the store's
        // lock.
        li1 item = (li1) input;
        synchronized (store) {
            return f.j.b.b.u0.e.J2(new wi1<>(item, store.b));
        }
    }

    public si1(ti1 store) {
        this.a = store;
    }
}
