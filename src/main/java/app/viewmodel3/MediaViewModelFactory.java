/*
 * A factory that always builds a MediaViewModel around the repository given at construction.
 */
package app.viewmodel3;

import app.media.RepositoryProvider;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewModelFactory implements ViewModelProvider.Factory {
    public final RepositoryProvider repository;

    public MediaViewModelFactory(RepositoryProvider repositoryProvider) {
        Intrinsics.checkNotNullParameter(repositoryProvider, "mediaRepository");
        this.repository = repositoryProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, and the result is cast unchecked. Asking for any other
        // class therefore fails with a ClassCastException where the caller uses the result.
        return (T) new MediaViewModel(this.repository);
    }
}
