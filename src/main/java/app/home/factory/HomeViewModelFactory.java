/*
 * Builds the home screen's view model from the repository provider given at construction.
 */
package app.home.factory;

import app.media.RepositoryProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    public final RepositoryProvider mediaRepository;

    public HomeViewModelFactory(final RepositoryProvider mediaRepository) {
        Intrinsics.checkNotNullParameter(mediaRepository, "mediaRepository");
        this.mediaRepository = mediaRepository;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "modelClass");
        // The requested class is not checked: every call returns a HomeViewModel, so the cast to T
        // holds only when that type is asked for.
        return (T)new HomeViewModel(this.mediaRepository);
    }
}
