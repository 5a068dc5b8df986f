/*
 * Supplies the StudioViewModel factory as a singleton Kotlin function. Each invoke lazily creates
 * the shared MediaRepository and RepositoryProvider under class locks, then returns a new
 * StudioViewModelFactory that wraps that provider.
 */
package com.telmevel.androidvideoeditor.main_ui.my_studio;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.main.media.MediaRepository;
import app.media.RepositoryProvider;
import app.studio.viewmodel.StudioViewModelFactory;

public final class ViewModelFactoryHolder extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactoryHolder INSTANCE = new ViewModelFactoryHolder();

    public ViewModelFactoryHolder() {
        super(0);
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        if (MediaRepository.instance == null) {
            synchronized (MediaRepository.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (MediaRepository.instance == null) {
                    MediaRepository.instance = new MediaRepository();
                }
            }
        }

        MediaRepository mediaManager = MediaRepository.instance;
        if (RepositoryProvider.instance == null) {
            synchronized (RepositoryProvider.class) {
                if (RepositoryProvider.instance == null) {
                    // The repository is captured only when the provider is first built. Later
                    // calls reuse that provider as it stands.
                    RepositoryProvider.instance = new RepositoryProvider(mediaManager, null);
                }
            }
        }

        RepositoryProvider repositoryProvider = RepositoryProvider.instance;
        return new StudioViewModelFactory(repositoryProvider);
    }
}
