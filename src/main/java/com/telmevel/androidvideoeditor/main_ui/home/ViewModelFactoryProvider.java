/*
 * Builds the HomeViewModel factory each time it is invoked, first creating the process-wide
 * MediaManager and RepositoryProvider singletons if they do not exist yet. The factory is handed
 * the shared repository, so all home view models read from the same source.
 */
package com.telmevel.androidvideoeditor.main_ui.home;

import androidx.lifecycle.ViewModelProvider;

import app.editor.core.media.MediaManager;
import app.media.RepositoryProvider;
import app.home.factory.HomeViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	/**
	 * A single shared instance is enough because invoke() keeps no state of its own.
	 */
	public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

	@Override
	public ViewModelProvider.Factory invoke() {
		// Lazily creates the shared media manager and repository singletons
		if (MediaManager.instance == null) {
			// Checking again under the lock lets only one thread create the instance when several
			// see null at once.
			synchronized (MediaManager.class) {
				if (MediaManager.instance == null) {
					MediaManager.instance = new MediaManager();
				}
			}
		}
		MediaManager mediaManager = MediaManager.instance;
		// The repository is built from the media manager, so the manager must be ensured first.
		if (RepositoryProvider.instance == null) {
			synchronized (RepositoryProvider.class) {
				if (RepositoryProvider.instance == null) {
					RepositoryProvider.instance = new RepositoryProvider(mediaManager, null);
				}
			}
		}
		RepositoryProvider repository = RepositoryProvider.instance;
		return new HomeViewModelFactory(repository);
	}

	public ViewModelFactoryProvider() {
		super(0);
	}
}
