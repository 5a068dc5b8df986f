package app.viewmodel3;

import app.media.RepositoryProvider;

import z.q.b0_2;
import z.q.z_2;

public final class MediaViewModelFactory implements b0_2.b {
    public final RepositoryProvider repository;

    public MediaViewModelFactory(RepositoryProvider repositoryProvider) {
        // The label names the argument in the null-check failure message.
        d0.q.b.g.f(repositoryProvider, "mediaRepository");
        this.repository = repositoryProvider;
    }

    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        d0.q.b.g.f(modelClass, "modelClass");
        // Each request gets a new MediaViewModel sharing this one repository.
        return (T) new MediaViewModel(this.repository);
    }
}
