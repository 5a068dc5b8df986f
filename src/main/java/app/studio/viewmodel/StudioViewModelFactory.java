package app.studio.viewmodel;

import app.media.MediaRepository;

import d0.q.b.g;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class StudioViewModelFactory implements ViewModelProvider.Factory
{
    public final MediaRepository mediaRepository;
    
    public StudioViewModelFactory(final MediaRepository mediaRepository) {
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
