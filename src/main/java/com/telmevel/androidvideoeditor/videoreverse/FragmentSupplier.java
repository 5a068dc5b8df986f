package com.telmevel.androidvideoeditor.videoreverse;

import androidx.fragment.app.Fragment;

import d0.q.a.a;
import d0.q.b.h;

/**
 * Hands out the same fragment on every call, deferring its use until the lazy view model asks.
 */
public final class FragmentSupplier extends h implements a<Fragment> {
   public final Fragment fragment;

   @Override
   public Fragment a() {
      return fragment;
   }

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
