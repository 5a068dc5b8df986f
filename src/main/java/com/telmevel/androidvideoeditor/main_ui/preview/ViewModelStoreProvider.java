package com.telmevel.androidvideoeditor.main_ui.preview;

import d0.q.a.a;
import d0.q.b.g;
import d0.q.b.h;

import z.q.c0_2;
import z.q.d0_2;

/**
 * ViewModelStoreProvider provide the view model store
 *
 **/
public final class ViewModelStoreProvider extends h implements a<c0_2> {

    public final a ownerProducer;

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public c0_2 a() {
        // The owner is fetched again on each call. A producer that returns any other type fails
        // this cast with ClassCastException.
        c0_2 s = ((d0_2) this.ownerProducer.a()).s();
        g.c(s, "ownerProducer().viewModelStore");
        return s;
    }
}
