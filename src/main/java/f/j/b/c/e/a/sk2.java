/*
 * Declares an r02 from Integer to kj2.a with no members of its own.
 */
package f.j.b.c.e.a;

public final class sk2 implements r02<Integer, kj2.a> {
}
