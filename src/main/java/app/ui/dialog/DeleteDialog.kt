/*
 * Asks the user to confirm deleting media, then deletes either one file or a list of files. A
 * non-empty path selects single-file mode, and an empty path falls back to paths. Each deleted
 * file is handed to the media scanner. On completion the listener, if it is an ItemDialogCallback,
 * gets onSelect with the media type before the dialog closes.
 */
package app.ui.dialog

import android.content.Context
import android.media.MediaScannerConnection
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.base.ViewIds
import app.util.MediaType
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import java.io.File

class DeleteDialog(context: Context, private val path: String, private val paths : MutableList<String>?, private val type: MediaType) : BaseDialog(context, 0){
        override fun getLayoutId(): Int {
        return R.layout.dialog_main_delete
    }

    override fun bindViews() {
        // Other media types keep whatever title the layout defines.
        when(type){
            MediaType.MP3 -> findViewById<TextView>(ViewIds.txtTitle).text = context.resources.getString(R.string.are_you_sure_want_to_delete_this_audio)
            MediaType.IMAGE -> findViewById<TextView>(ViewIds.txtTitle).text = context.resources.getString(R.string.are_you_sure_want_to_delete_this_image)
            MediaType.VIDEO -> findViewById<TextView>(ViewIds.txtTitle).text = context.resources.getString(R.string.are_you_sure_want_to_delete_this_video)
            else -> {}
        }
        findViewById<TextView>(ViewIds.txtCancel).setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) { dismiss() } })
        findViewById<TextView>(ViewIds.txtDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(path != ""){
                    val file = File(path)
                    // Only a deleted file is scanned. On failure onReset runs on a listener that
                    // is an ItemDialogCallback, and the method returns before onSelect.
                    if(file.delete()){
                        // Scanning the removed path lets the system media index drop its entry.
                        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
                    }
                    else{
                        (listener as? ItemDialogCallback)?.onReset()
                        Toast.makeText(App.instance, "Delete Fail!", Toast.LENGTH_SHORT).show()
                        dismiss()
                        return
                    }
                }
                else{
                    // With no paths there is nothing to delete, so the dialog closes without
                    // calling the listener.
                    if(paths.isNullOrEmpty()){
                        dismiss()
                        return
                    }
                    for(itemPath in paths){
                        val file = File(itemPath)
                        // A failed item shows its own toast and the loop moves on to the next; the
                        // listener call and success toast after the loop still run.
                        if(file.delete()){
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
                    }
                        else{
                            Toast.makeText(App.instance, "Delete Fail!", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                (listener as? ItemDialogCallback)?.onSelect(type)
                Toast.makeText(App.instance, "Delete Success!", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        })
    }

    override fun onBackPressed() {
        // Back closes the dialog through dismiss as well, whatever the inherited back handling
        // does.
        super.onBackPressed()
        dismiss()
    }

    override fun afterBind() {
    }
}
