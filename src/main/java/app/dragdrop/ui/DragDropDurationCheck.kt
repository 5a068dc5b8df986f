/*
 * Adds up the playable length of the owner's selected videos, then either shows a warning dialog
 * or starts compression with only the paths MediaPlayer could open; it runs as a suspend function
 * that takes a CoroutineScope.
 */
package app.dragdrop.ui

import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.widget.TextView
import app.ui.DismissOnClick
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DragDropDurationCheck constructor(private val holder: PlayClickHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        val selectedList = arrayListOf<String>()
        var time = 0
        holder.owner.listVideoSelect.forEach { item ->
            item.path?.let {
                val player = MediaPlayer.create(App.instance, Uri.parse(it))
                if (player != null)
                {
                    selectedList.add(it)
                    // Duration is in milliseconds and is truncated for each clip, so three 1900 ms
                    // clips add 1 each for a total of 3, which triggers the warning.
                    time += player.duration / 1000
                    player.release()
                }

            }
        }

        // The dialog and the compression start run on the main dispatcher, whatever dispatcher the
        // loop ran on.
        withContext(Dispatchers.Main) {
            // Under five seconds of playable video only shows a warning
            when {
                time < 5 -> {
                    val context = holder.owner.requireContext()
                    val dialog = Dialog(context, R.style.CustomDialog)
                    dialog.setContentView(R.layout.dialogwarning)
                    dialog.show()
                    dialog.findViewById<TextView>(R.id.txtAccept).setOnClickListener(DismissOnClick(dialog))
                }
                else -> holder.owner.startCompression(selectedList)
            }
        }
    }

}
