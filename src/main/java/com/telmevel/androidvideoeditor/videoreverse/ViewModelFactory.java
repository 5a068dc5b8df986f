/*
 * Zero-argument Kotlin function; each call returns a new DialogViewModelFactory.
 * ResultReverseFragment hands the shared INSTANCE to its view-model lazy as the factory supplier.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.DialogViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public ViewModelProvider.Factory invoke() {
        return new DialogViewModelFactory();
    }

    public ViewModelFactory() {
        super(0);
    }
}
