package app.subs;

import f.d.a.a.g;

/**
 * This is one shared stateless instance, and nothing here reacts to the acknowledge result's
 * content.
 */
public final class Sub3AcknowledgeCallback implements f.d.a.a.b {
    public static final Sub3AcknowledgeCallback INSTANCE = new Sub3AcknowledgeCallback();

    @Override
    public final void a(g result) {
        d0.q.b.g.f(result, "it");
    }
}
