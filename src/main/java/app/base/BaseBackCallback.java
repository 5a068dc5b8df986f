/*
 * Back-press callback that hands each back press, while enabled, to its BaseFragment, calling
 * onBackPressed and then onBackClick.
 */
package app.base;

import androidx.activity.OnBackPressedCallback;

public final class BaseBackCallback extends OnBackPressedCallback {
    public final BaseFragment owner;

    public BaseBackCallback(BaseFragment owner, boolean enable) {
        super(enable);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        owner.onBackPressed();
        owner.onBackClick();
    }
}
