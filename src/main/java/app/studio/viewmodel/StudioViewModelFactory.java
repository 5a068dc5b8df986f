package app.studio.viewmodel;

import app.media.RepositoryProvider;

import d0.q.b.g;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class StudioViewModelFactory implements ViewModelProvider.Factory
{
    public final RepositoryProvider mediaRepository;
    
    public StudioViewModelFactory(final RepositoryProvider mediaRepository) {
        g.f(mediaRepository, "mediaRepository");
        this.mediaRepository = mediaRepository;
    }
    
    /**
     * This always returns a StudioViewModel sharing the factory's repository, whatever modelClass
     * is requested.
     */
    @Override
    public <T extends ViewModel> T create(final Class<T> clazz) {
        g.f(clazz, "modelClass");
        return (T)new StudioViewModel(this.mediaRepository);
    }
}
