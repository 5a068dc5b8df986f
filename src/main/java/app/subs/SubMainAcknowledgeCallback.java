package app.subs;

import f.d.a.a.g;

/**
 * This is one shared stateless instance, and nothing here reacts to the acknowledge result's
 * content.
 */
public final class SubMainAcknowledgeCallback implements f.d.a.a.b {
    public static final SubMainAcknowledgeCallback INSTANCE = new SubMainAcknowledgeCallback();

    @Override
    public final void a(g result) {
        d0.q.b.g.f(result, "it");
    }
}
