/*
 * Provider whose get returns the module's a field unchanged on every call.
 */
package f.j.b.c.e.a;

public final class si0 implements t42 {
    public final ni0 a;

    @Override
    public final Object get() {
        return this.a.a;
    }

    public si0(ni0 module) {
        this.a = module;
    }
}
