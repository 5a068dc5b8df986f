/*
 * Tracks whether the fragment is resumed and holds one pending action that runs at the next
 * onResume. Callers check resumed and either act now or store the action in pendingAction.
 */
package app.ui.fragment.base;

import app.base.AudioFocusFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class DeferredActionFragment extends AudioFocusFragment {

    public boolean resumed;

    // Run on the next resume when it could not run right away
    public Function0<Unit> pendingAction;

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the action runs, so an action that checks resumed sees true.
        this.resumed = true;
        Function0<Unit> action = this.pendingAction;
        if (action != null) {
            if (action != null) {
                Unit result = action.invoke();
            }
            // Cleared after running, so each stored action runs only once.
            this.pendingAction = null;
        }
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }
}
