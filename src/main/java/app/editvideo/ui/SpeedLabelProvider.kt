/*
 * Returns the given array, cleared and refilled with fixed speed labels at keys 0, 3, 7, 11 and
 * 15; progress is unused.
 */
package app.editvideo.ui

import android.util.SparseArray
import com.telmevel.androidvideoeditor.third_party.repo.BubbleSeekBar

object SpeedLabelProvider : BubbleSeekBar.j {
  override fun a(progress: Int, array: SparseArray<String>): SparseArray<String> {
    array.clear()
    array.put(0, "1/4x")
    array.put(3, "1x")
    array.put(7, "2x")
    array.put(11, "3x")
    array.put(15, "4x")
    return array
  }
}
