/*
 * Wraps a fragment as a zero-argument Kotlin function that returns it. ResultReverseFragment
 * passes it to ViewModelStoreGetter so the view-model store comes from that fragment.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        Fragment fragment = this.fragment;
        return fragment;
    }

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
