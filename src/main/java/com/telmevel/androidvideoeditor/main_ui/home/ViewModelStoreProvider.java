/*
 * Resolves, on each invoke(), the ViewModelStore of whatever owner the wrapped provider returns.
 * The view model is then stored with that fragment and lives as long as it does.
 */
package com.telmevel.androidvideoeditor.main_ui.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final Function0 fragmentProvider;

	@Override
	public ViewModelStore invoke() {
		// The provider's result must implement ViewModelStoreOwner, or this cast throws
		// ClassCastException.
		ViewModelStore store = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
		return store;
	}

	public ViewModelStoreProvider(Function0 fragmentProvider) {
		super(0);
		this.fragmentProvider = fragmentProvider;
	}
}
