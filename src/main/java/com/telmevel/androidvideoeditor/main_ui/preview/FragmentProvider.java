/*
 * Wraps one fragment in a no-argument Kotlin function that returns it on every invoke, so
 * ViewModelStoreProvider can fetch it as the store owner.
 */
package com.telmevel.androidvideoeditor.main_ui.preview;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * FragmentProvider provide fragment
 *
 **/
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
