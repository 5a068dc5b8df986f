/*
 * Kotlin Function0 that gets an owner from the wrapped supplier on each call, casts it to
 * ViewModelStoreOwner and returns that owner's ViewModelStore; a result that is not an owner fails
 * the cast.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 supplier;

   @Override
   public ViewModelStore invoke() {
      return ((ViewModelStoreOwner) supplier.invoke()).getViewModelStore();
   }

   public ViewModelStoreSupplier(Function0 supplier) {
      super(0);
      this.supplier = supplier;
   }
}
