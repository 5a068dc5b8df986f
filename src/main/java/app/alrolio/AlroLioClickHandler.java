package app.alrolio;

import android.view.View;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import d0.k;
import d0.q.a.l;
import d0.q.b.g;

import f.j.b.c.e.d.y9;

import v.a.k0;
import v.a.u0;

public final class AlroLioClickHandler extends d0.q.b.h implements l<View, k>
{
    public final AlroLioFragment fragment;
    
    public AlroLioClickHandler(final AlroLioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Object g(final Object view) {
        g.f((View)view, "it");
        final d0.q.b.l typeRef = new d0.q.b.l<>();
        // The isEmpty flag acts as the video/mp3 toggle here. Only TRUE picks VIDEO; FALSE or a
        // null value picks MP3.
        typeRef.e = g.b(AlroLioFragment.getViewModelOf(this.fragment).isEmpty.d(), Boolean.TRUE) ? MediaType.VIDEO : MediaType.MP3;
        y9.A0(u0.e, k0.c, null, new AlroLioInitCoroutine(this, typeRef, null), 2, null);
        return k.a;
    }
}
