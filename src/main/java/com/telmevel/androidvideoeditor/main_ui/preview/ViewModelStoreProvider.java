/*
 * Resolves a ViewModelStore on demand: each invoke calls the owner producer, casts the result to
 * ViewModelStoreOwner and returns its store, throwing if that store is null. The preview fragment
 * passes a FragmentProvider, so the store is the fragment's own.
 */
package com.telmevel.androidvideoeditor.main_ui.preview;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ViewModelStoreProvider provide the view model store
 *
 **/
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore s = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNull(s, "ownerProducer().viewModelStore");
        return s;
    }
}
