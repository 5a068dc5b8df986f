package com.telmevel.androidvideoeditor.main_ui.preview;

import androidx.fragment.app.Fragment;

import d0.q.a.a;
import d0.q.b.h;

/**
 * FragmentProvider provide fragment
 *
 **/
public final class FragmentProvider extends h implements a<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call. It serves as the owner producer for the view model
     * store.
     */
    @Override
    public Fragment a() {
        return this.fragment;
    }
}
