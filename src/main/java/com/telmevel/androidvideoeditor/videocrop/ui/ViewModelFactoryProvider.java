/*
 * Shared zero-argument function that builds a new CropStateViewModelFactory on each call;
 * VideoCropFragment passes INSTANCE to the view-model lazy as its factory producer.
 */
package com.telmevel.androidvideoeditor.videocrop.ui;

import androidx.lifecycle.ViewModelProvider;

import app.share.viewmodel.CropStateViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    @Override
    public ViewModelProvider.Factory invoke() {
        // A fresh factory comes back each time invoke runs.
        return new CropStateViewModelFactory();
    }

    public ViewModelFactoryProvider() {
        super(0);
    }
}
