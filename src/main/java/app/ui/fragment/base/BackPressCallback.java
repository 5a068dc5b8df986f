/*
 * Forwards each back press to the owning fragment's onBackPressed while the callback is enabled,
 * and holds no other state.
 */
package app.ui.fragment.base;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseViewFragment owner;

    public BackPressCallback(BaseViewFragment owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override // z.a.b
    public void handleOnBackPressed() {
        this.owner.onBackPressed();
    }
}
