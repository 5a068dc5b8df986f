package com.telmevel.androidvideoeditor.videoreverse;

import d0.q.a.a;
import d0.q.b.h;

import z.q.c0_2;
import z.q.d0_2;

/**
 * Resolves the supplier only when a() runs, so the lookup waits until the view model is first
 * needed.
 */
public final class ViewModelStoreSupplier extends h implements a<c0_2> {
   public final a supplier;

   @Override
   public c0_2 a() {
      return ((d0_2) supplier.a()).s();
   }

   public ViewModelStoreSupplier(a supplier) {
      super(0);
      this.supplier = supplier;
   }
}
