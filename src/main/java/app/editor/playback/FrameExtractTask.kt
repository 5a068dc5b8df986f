/*
 * Background task that samples about ten thumbnails from the fragment's video and shows them in a
 * horizontal list. doInBackground fills the fragment's frames list, using one retriever for images
 * and another for the duration, and onPostExecute wraps that list in a BitmapAdapter on the main
 * thread. The fragment is held weakly, so if it is gone, each step does nothing.
 */
package app.editor.playback

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.AsyncTask
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.lang.ref.WeakReference

internal class FrameExtractTask(fragment: EditVideoFragment) : AsyncTask<Unit, Unit, Unit?>() {

    private val fragmentRef = WeakReference(fragment)

    override fun doInBackground(vararg objects: Unit): Unit? {
        fragmentRef.get()?.run {
            frames = arrayListOf()
            val mediaMetadataRetriever = MediaMetadataRetriever()
            val videoFile = videoFile
            if (videoFile != null && videoFile.exists()) {
                mediaMetadataRetriever.setDataSource(videoPath)
            }
            val durationRetriever = MediaMetadataRetriever()
            try {
                durationRetriever.setDataSource(context, Uri.fromFile(File(videoPath)))
                // A missing duration makes parseLong throw NumberFormatException, a subclass of
                // IllegalArgumentException, so it is caught below and frames stays empty.
                val totalDuration = java.lang.Long.parseLong(
                    durationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
                var startPoint = 1

                // Sample about ten frames spread over the whole video
                while (startPoint < totalDuration)
                {
                    @Suppress("UNCHECKED_CAST")
                    mediaMetadataRetriever.getFrameAtTime(
                        startPoint * 1000L,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let { (frames as ArrayList<Bitmap>).add(it) }
                    // Positions are in milliseconds and are turned into microseconds for
                    // getFrameAtTime; for 25000 ms the step is 2500, sampling at 1, 2501, and so
                    // on up to 22501, which gives ten frames.
                    startPoint = (startPoint + maxOf(totalDuration / 10, 1L)).toInt()
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } finally {
                durationRetriever.release()
                mediaMetadataRetriever.release()
            }
        }
        return null
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        fragmentRef.get()?.run {
            bitmapAdapter = BitmapAdapter(frames)
            binding?.loadImageRecycler?.adapter = bitmapAdapter
            binding?.loadImageRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.loadImageRecycler?.setOnTouchListener(TouchBlocker.INSTANCE)
        }
    }
}
