package com.telmevel.androidvideoeditor.subs;

import d0.q.b.g;

import f.j.b.c.a.c0.c;
import f.j.b.c.a.m;

/**
 * AdLoadCallback is the rewarded ad load callback; it ignores both results
 *
 **/
public final class AdLoadCallback extends c {

    /**
     * Load errors are dropped here. DialogWatch reports an unready ad with a toast when clicked.
     */
    @Override
    public void a(m adError) {
        g.f(adError, "adError");

    }

    @Override
    public void b() {


    }
}
