/*
 * Abstract u20 subtype that leaves accessors e, g and f for subclasses to supply.
 */
package f.j.b.c.e.a;

public abstract class sl0 extends u20 {
    public abstract dm0 e();

    public abstract tc0 g();

    public abstract ql0 f();
}
