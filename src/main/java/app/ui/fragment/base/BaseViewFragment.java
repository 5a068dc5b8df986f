/*
 * A base fragment that inflates its view once and hands the same view back on later view
 * creations, running setupView only the first time. Subclasses supply inflateView and setupView.
 * onCreate registers a back-press callback tied to the fragment's lifecycle that forwards to
 * onBackPressed.
 */
package app.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewFragment extends DeferredActionFragment {

    public OnBackPressedCallback callback;

    public View rootView;

    // True when the view from an earlier onCreateView is handed back again
    public boolean viewReused;

    public abstract View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void setupView(View view, Bundle bundle);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The callback is enabled from the start, so while the fragment is at least started it
        // consumes every back press. With the empty default onBackPressed, back does nothing
        // unless a subclass overrides it.
        this.callback = new BackPressCallback(this, true);
        ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        OnBackPressedCallback backCallback = this.callback;
        if (backCallback != null) {
            dispatcher.addCallback(this, backCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    public void onBackPressed() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A reused view was set up already, so setupView is not applied to it a second time.
        if (!this.viewReused) {
            setupView(view, bundle);
        }
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // rootView is never cleared in this class, so after the first inflation every call returns
        // the same view.
        this.viewReused = this.rootView != null;
        if (!this.viewReused) {
            this.rootView = inflateView(layoutInflater, viewGroup, bundle);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }
}
