package app.home.factory;

import app.media.RepositoryProvider;

import d0.q.b.g;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    public final RepositoryProvider mediaRepository;

    public HomeViewModelFactory(final RepositoryProvider mediaRepository) {
        g.f(mediaRepository, "mediaRepository");
        this.mediaRepository = mediaRepository;
    }

    /**
     * This always returns a HomeViewModel backed by the same repository, whatever class is
     * requested.
     */
    @Override
    public <T extends ViewModel> T create(final Class<T> clazz) {
        g.f(clazz, "modelClass");
        return (T)new HomeViewModel(this.mediaRepository);
    }
}
