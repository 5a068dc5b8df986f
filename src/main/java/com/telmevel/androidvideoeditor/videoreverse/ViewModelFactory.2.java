package com.telmevel.androidvideoeditor.videoreverse;

import d0.q.a.a;
import d0.q.b.h;

import app.viewmodel2.EditorViewModelFactory;

import z.q.b0_2;

public final class ViewModelFactory extends h implements a<b0_2.b> {
   /**
    * Shared instance; every a() call builds a new EditorViewModelFactory.
    */
   public static final ViewModelFactory factory = new ViewModelFactory();

   @Override
   public b0_2.b a() {
      return new EditorViewModelFactory();
   }

   public ViewModelFactory() {
      super(0);
   }
}
