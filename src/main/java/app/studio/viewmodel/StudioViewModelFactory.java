/*
 * Builds the studio view model from the repository provider given at construction.
 */
package app.studio.viewmodel;

import app.media.RepositoryProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class StudioViewModelFactory implements ViewModelProvider.Factory
{
    public final RepositoryProvider mediaRepository;
    
    public StudioViewModelFactory(final RepositoryProvider mediaRepository) {
        Intrinsics.checkNotNullParameter(mediaRepository, "mediaRepository");
        this.mediaRepository = mediaRepository;
    }
    
    @Override
    public <T extends ViewModel> T create(final Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "modelClass");
        // The requested class is not checked: every call returns a StudioViewModel, so the cast to
        // T holds only when that type is asked for.
        return (T)new StudioViewModel(this.mediaRepository);
    }
}
