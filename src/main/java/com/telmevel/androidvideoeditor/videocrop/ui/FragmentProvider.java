/*
 * Zero-argument Kotlin function that returns the fragment it was built with; VideoCropFragment
 * passes it to ViewModelStoreProvider so the crop view model lives in that fragment's own store.
 */
package com.telmevel.androidvideoeditor.videocrop.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
