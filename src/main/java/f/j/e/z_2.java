/*
 * Lazily fills the volatile field b on the first call to a(m0), using double-checked locking on
 * this, and records in c which h the value came from. The class's static initializer first calls
 * n.a().
 */
package f.j.e;

public class z_2 {

    static {
        n.a();
    }

    public h a;

    public volatile m0 b;

    public volatile h c;

    public m0 a(m0 fallback) {
        if (b == null) {
            synchronized (this) {
                if (b == null) {
                    try {
                        // makes the catch of x below reachable for the compiler
                        if (false) {
                            throw (x) null;
                        }
                        h resolved;
                        if (a != null) {
                            // With a set, b comes from fallback.e().a(a, null) and c becomes a.
                            // Without a, or when x is thrown, b is fallback itself and c is h.f_4.
                            // Once b is set, later calls return it and ignore their argument.
                            b = (m0) fallback.e().a(a, null);
                            resolved = a;
                        } else {
                            b = fallback;
                            resolved = h.f_4;
                        }
                        c = resolved;
                    } catch (x ex) {
                        b = fallback;
                        c = h.f_4;
                    }
                }
            }
        }
        return b;
    }
}
