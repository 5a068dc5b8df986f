/*
 * Message type with one shared default instance, which is registered in i02.zzije when the class
 * loads. Its n method answers requests by kind: a new instance, a builder, the field description,
 * the default instance, a lazily made parser, or a byte value. Builders of nested class a start
 * from that default.
 */
package f.j.b.c.e.a;

public final class sj2 extends i02<sj2, sj2.a> implements v12 {
    public static final sj2 zzccn;
    /**
     * volatile, so a parser set by one thread is seen complete by other threads on the unlocked
     * first read.
     */
    public static volatile d22<sj2> zzel;
    public int zzccm;
    public int zzdw;
    public o02 zzccj = m02.h;

    static {
        sj2 defaultInstance = new sj2();
        zzccn = defaultInstance;
        i02.zzije.put(sj2.class, defaultInstance);
    }

    @Override
    public final Object n(int i, Object input, Object extra) {
        // i is shifted to zero-based and mapped through jk2.a, so the case labels follow that
        // table's values. Any unmatched value throws UnsupportedOperationException.
        switch (jk2.a[i - 1]) {
            case 1:
                return new sj2();
            case 2:
                return new a(null);
            case 3:
                Object[] objects = {"", "", pk2.a, ""};
                sj2 defaultInstance = zzccn;
                return new h22(defaultInstance, "", objects);
            case 4:
                return zzccn;
            case 5:
                // Lazily create the parser with double-checked locking
                d22<sj2> parser = zzel;
                if (parser == null) {
                    synchronized (sj2.class) {
                        parser = zzel;
                        if (parser == null) {
                            parser = new i02.a<>(zzccn);
                            zzel = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a extends i02.b<sj2, a> implements v12 {

        public a(jk2 token) {
            super(sj2.zzccn);
        }
    }
}
