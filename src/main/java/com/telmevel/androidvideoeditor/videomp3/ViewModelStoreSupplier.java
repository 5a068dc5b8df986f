/*
 * A Function0 that calls the wrapped producer on each invoke and returns that owner's
 * ViewModelStore. The cast happens at invoke time, so a producer that returns something other than
 * a ViewModelStoreOwner throws ClassCastException only then.
 */
package com.telmevel.androidvideoeditor.videomp3;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }
}
