/*
 * Supplies, as a Kotlin no-argument function, the factory used to build the preview's view model.
 * Each call creates a new ViewModelFactory, and the shared instance is passed to the lazy view
 * model setup in PreviewFragment.
 */
package app.brinomex.preview;

import androidx.lifecycle.ViewModelProvider;

import app.dragdrop.model.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactoryProvider instance = new ViewModelFactoryProvider();

    @Override
    public ViewModelProvider.Factory invoke() {
        return new ViewModelFactory();
    }

    public ViewModelFactoryProvider() {
        super(0);
    }
}
