/*
 * Base fragment that inflates the layout a subclass names, runs its setup hooks in a fixed order
 * once the view exists, and routes back presses to overridable hooks through a callback registered
 * in onCreate. It also tracks whether it is resumed, so runWhenResumed can either run an action at
 * once or hold a single action until the next onResume.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends AudioFocusFragment {
    /**
     * Registered with this fragment as lifecycle owner, so the dispatcher uses it only while the
     * fragment is at least started and drops it when the fragment is destroyed.
     */
    public OnBackPressedCallback backPressCallback;

    public boolean resumed;
    // The same state under the names some subclasses read.
    public boolean isResumed;
    public boolean isCommitAllowed;
    /**
     * Holds at most one deferred action; a second runWhenResumed call before the next resume
     * replaces the first, which then never runs.
     */
    public Function0<Unit> pendingAction;

    public abstract int getLayoutId();

    public void onViewReady() {}

    public void onBackPressed() {}

    /** The back hook some subclasses override; a back press calls it after onBackPressed. */
    public void onBackClick() {}

    /** Hooks some subclasses fill in besides onViewReady; onViewCreated calls them after it. */
    public void setupViews() {}

    public void initData() {}

    // Runs the action now if the fragment is resumed, otherwise on the next resume.
    public final void runWhenResumed(Function0<Unit> action) {
        if (resumed) {
            action.invoke();
        } else {
            pendingAction = action;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backPressCallback = new BaseBackCallback(this, true);

        ComponentActivity activity = this.requireActivity();
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        dispatcher.addCallback(this, backPressCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        isResumed = isCommitAllowed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        isResumed = isCommitAllowed = true;

        // Runs after the flags are set, so an action that calls runWhenResumed again executes at
        // once; the slot is cleared afterwards.
        Function0<Unit> action = pendingAction;
        if (action != null) {
            if (action != null) {
                action.invoke();
            }
            pendingAction = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setStatusBarAppearance(this.getStatusBarColor(), this.isLightStatusBar());
        // Order is status bar first, then onViewReady, setupViews and initData, so data loading
        // can rely on views set up by the earlier hooks.
        this.onViewReady();
        this.setupViews();
        this.initData();
    }

    @Override
    public void onViewDestroyed() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onViewDestroyed();
    }
}
