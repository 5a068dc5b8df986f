/*
 * Provider that builds a new jk1 from the current listener set, so each get returns a fresh
 * object.
 */
package f.j.b.c.e.a;

import java.util.Set;

public final class sk1 implements t42 {
    public final b52<Set<jc0<qk1>>> a;

    public sk1(b52<Set<jc0<qk1>>> listenersProvider) {
        this.a = listenersProvider;
    }

    @Override
    public final Object get() {
        return new jk1(this.a.get());
    }
}
