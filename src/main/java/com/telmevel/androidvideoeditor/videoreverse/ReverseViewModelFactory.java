/*
 * Supplies ViewModelProvider.Factory as a zero-argument Kotlin function: each invoke() returns a
 * new EditorViewModelFactory, and the static instance is one reusable function object.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.EditorViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReverseViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   /**
    * Shared instance; every a() call builds a new EditorViewModelFactory.
    */
   public static final ReverseViewModelFactory factory = new ReverseViewModelFactory();

   @Override
   public ViewModelProvider.Factory invoke() {
      return new EditorViewModelFactory();
   }

   public ReverseViewModelFactory() {
      // Arity 0, matching Function0's invoke().
      super(0);
   }
}
