/*
 * Stateless function kept as a single shared INSTANCE that builds a new EditViewModelFactory on
 * every invoke; the fragment's constructor passes it as the factory producer for its lazily
 * created EditViewModel.
 */
package com.telmevel.androidvideoeditor.videomp3;

import androidx.lifecycle.ViewModelProvider;

import app.video.editor.mp3.model.EditViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoMp3Fragment$e extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public static final VideoMp3Fragment$e INSTANCE = new VideoMp3Fragment$e();

    public VideoMp3Fragment$e() {
        super(0);
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new EditViewModelFactory();
    }
}
