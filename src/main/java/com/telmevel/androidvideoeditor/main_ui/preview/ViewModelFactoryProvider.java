/*
 * Supplies the preview view model factory as a no-argument Kotlin function. The shared INSTANCE is
 * handed to the view model lazy, and each invoke builds a new PreviewViewModelFactory.
 */
package com.telmevel.androidvideoeditor.main_ui.preview;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.preview.viewmodel.PreviewViewModelFactory;

/**
 * ViewModelFactoryProvider provide the view model factory
 *
 **/
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    public ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new PreviewViewModelFactory();
    }
}
