/*
 * A Function0 that returns the fragment it was built with, which SuccessFragment wraps in
 * ViewModelStoreSupplier so that fragment supplies the view model store.
 */
package com.telmevel.androidvideoeditor.videomp3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
