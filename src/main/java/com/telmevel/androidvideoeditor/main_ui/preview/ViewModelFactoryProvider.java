package com.telmevel.androidvideoeditor.main_ui.preview;

import d0.q.a.a;
import d0.q.b.h;

import app.preview.viewmodel.PreviewViewModelFactory;

import z.q.b0_2;

/**
 * ViewModelFactoryProvider provide the view model factory
 *
 **/
public final class ViewModelFactoryProvider extends h implements a<b0_2.b> {

    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    public ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public Object a() {
        // A new factory is built on every call, so the shared INSTANCE holds no state.
        return new PreviewViewModelFactory();
    }
}
