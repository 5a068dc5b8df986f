package app.dragdrop.ui;

import android.view.View;

import d0.k;
import d0.q.a.l;
import d0.q.b.h;

import f.j.b.c.e.d.y9;

import v.a.u0;

/**
 * Click handler for the Next button. Every click builds a new NextClickJob holding this handler.
 */
public final class PlayClickHandler extends h implements l<View, k> {
    public final VideoDragDropFragment fragment;

    @Override
    public k g(View it) {
        y9.A0(u0.e, null, null, new NextClickJob(this, null), 3, null);
        return k.a;
    }

    public PlayClickHandler(VideoDragDropFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
