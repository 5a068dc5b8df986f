package com.telmevel.androidvideoeditor.main_ui.my_studio;

import d0.q.a.a;
import d0.q.b.h;

import z.q.c0_2;
import z.q.d0_2;

public final class ViewModelStoreSupplier extends h implements a<c0_2> {

    public ViewModelStoreSupplier(a supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public c0_2 a() {
        // The supplied object must be a d0_2, or this cast throws. The store is fetched anew on
        // each call.
        c0_2 store = ((d0_2) supplier.a()).s();
        return store;
    }

    public final a supplier;
}
