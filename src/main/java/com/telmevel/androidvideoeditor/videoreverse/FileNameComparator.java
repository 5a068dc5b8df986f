/*
 * Orders File objects by name, comparing the names with Kotlin's compareValues; any argument that
 * is not a File fails the cast with ClassCastException.
 */
package com.telmevel.androidvideoeditor.videoreverse;


import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class FileNameComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      File firstFile = (File) first;
      String firstName = firstFile.getName();
      File secondFile = (File) second;
      return ComparisonsKt.compareValues(firstName, secondFile.getName());
   }
}
