package app.studio.viewmodel;

import app.media.MediaRepository;

import d0.q.b.g;

import z.q.b0_2;
import z.q.z_2;

public final class StudioViewModelFactory implements b0_2.b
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
    public <T extends z_2> T a(final Class<T> clazz) {
        g.f(clazz, "modelClass");
        return (T)new StudioViewModel(this.mediaRepository);
    }
}
