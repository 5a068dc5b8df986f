/*
 * Function that calls the stored producer on each invoke, casts the result to ViewModelStoreOwner
 * and returns that owner's ViewModelStore; any other result type fails the cast with
 * ClassCastException.
 */
package com.telmevel.androidvideoeditor.videomp3;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoMp3Fragment$b extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 supplier;

    @Override
    // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) supplier.invoke()).getViewModelStore();
        return store;
    }

    public VideoMp3Fragment$b(Function0 ownerProducer) {
        super(0);
        this.supplier = ownerProducer;
    }
}
