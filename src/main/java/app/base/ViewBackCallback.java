/*
 * Back-press callback that, while enabled, forwards each back press to its BindingFragment's
 * onSetup method.
 */
package app.base;

import androidx.activity.OnBackPressedCallback;

public final class ViewBackCallback extends OnBackPressedCallback {
    public final BindingFragment owner;

    public ViewBackCallback(BindingFragment owner, boolean enable) {
        super(enable);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        owner.onSetup();
    }
}
