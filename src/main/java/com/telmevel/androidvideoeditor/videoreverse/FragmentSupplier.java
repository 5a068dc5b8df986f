/*
 * Kotlin Function0 that returns the fragment given to its constructor, so code that needs a
 * lambda, such as a view model store lookup, can reach that fragment.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   @Override
   public Fragment invoke() {
      return fragment;
   }

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
