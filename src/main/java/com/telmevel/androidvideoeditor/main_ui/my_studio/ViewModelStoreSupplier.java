/*
 * Resolves a ViewModelStore on demand. Each invoke calls the wrapped supplier, casts its result to
 * ViewModelStoreOwner and returns that owner's store. A result that is not an owner throws
 * ClassCastException.
 */
package com.telmevel.androidvideoeditor.main_ui.my_studio;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public ViewModelStoreSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) supplier.invoke()).getViewModelStore();
        return store;
    }

    public final Function0 supplier;
}
