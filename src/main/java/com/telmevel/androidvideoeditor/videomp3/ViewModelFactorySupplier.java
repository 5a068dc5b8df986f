/*
 * A stateless Function0 that builds a new SuccessViewModelFactory on every invoke, and
 * SuccessFragment passes its shared INSTANCE as the factory producer for the lazy
 * SuccessViewModel.
 */
package com.telmevel.androidvideoeditor.videomp3;

import androidx.lifecycle.ViewModelProvider;

import app.base.mp3.viewmodel.SuccessViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactorySupplier INSTANCE = new ViewModelFactorySupplier();

    @Override
    public ViewModelProvider.Factory invoke() {
        return new SuccessViewModelFactory();
    }

    public ViewModelFactorySupplier() {
        super(0);
    }
}
