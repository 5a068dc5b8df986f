/*
 * Wraps a fragment in a no-argument Kotlin function that returns it, so ViewModelStoreSupplier can
 * fetch that fragment lazily as its ViewModelStoreOwner.
 */
package com.telmevel.androidvideoeditor.main_ui.my_studio;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
