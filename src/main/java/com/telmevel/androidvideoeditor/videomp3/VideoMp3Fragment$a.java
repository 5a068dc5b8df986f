/*
 * Function that returns the fragment given at construction; the screen's constructor wraps it in
 * VideoMp3Fragment$b to produce the owner of its view model store.
 */
package com.telmevel.androidvideoeditor.videomp3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoMp3Fragment$a extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    // kotlin.jvm.functions.Function0
    public Fragment invoke() {
        return fragment;
    }

    public VideoMp3Fragment$a(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
