package app.ui.fragment.base;

import z.a.b;

/**
 * Forwards a() to the owner's onBackPressed. BaseViewFragment.g0 creates and registers it.
 */
public final class BackPressCallback extends b {
    public final BaseViewFragment owner;

    public BackPressCallback(BaseViewFragment owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override // z.a.b
    public void a() {
        this.owner.onBackPressed();
    }
}
