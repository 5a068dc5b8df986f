package com.telmevel.androidvideoeditor.main_ui.my_studio;

import androidx.fragment.app.Fragment;

import d0.q.a.a;
import d0.q.b.h;

/**
 * Always supplies the same fragment, used as the owner of the view model store.
 */
public final class FragmentSupplier extends h implements a<Fragment> {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment a() {
        return fragment;
    }
}
