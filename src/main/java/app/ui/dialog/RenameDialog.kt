/*
 * Lets the user rename a media file in place, keeping its directory and extension. bindViews
 * splits filePath into directory, name and extension, focuses the text field with the keyboard
 * shown, and wires Accept and Cancel. Accept runs its checks in order: empty name, unchanged name,
 * forbidden characters, then an existing file at the target path. Only a name that passes all of
 * them is renamed and sent to the media scanner with a RenameAction for this dialog.
 */
package app.ui.dialog

import android.content.Context
import android.media.MediaScannerConnection
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.base.ViewIds
import app.util.MediaScanListener
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import java.io.File
import java.util.regex.Pattern

class RenameDialog(context: Context, private var filePath: String) : BaseDialog(context, 0) {

    var directory: String = ""
    var originalName: String = ""
    var extension: String = "mp3"
    @JvmField
    var listener2: RenameListener? = null
    /**
     * Character class of forbidden characters; a single match anywhere in the new name rejects it.
     * It includes the path separator, so a name cannot point outside directory.
     */
    var invalidCharsPattern = "[\$&+,:;=\\\\?@#|/'<>^*()%!-]"

    /**
     * Adds onRenamed, which takes the new path, to DialogCallback.
     */
    interface RenameListener : DialogCallback {
        fun onRenamed(newPath: String)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_my_studio_rename
    }

    override fun bindViews() {
        val oldFile = File(filePath)
        // For /music/song.mp3 this gives originalName song, directory /music and extension mp3; a
        // name with no dot gives an empty extension.
        val originalName = oldFile.nameWithoutExtension
        directory = oldFile.parent ?: ""
        this.originalName = originalName
        extension =oldFile.extension
        // Let the dialog window take focus so the soft keyboard can show for the input field
        window?.clearFlags(
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM))
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        findViewById<EditText>(ViewIds.edtRename).setText(originalName)
        findViewById<EditText>(ViewIds.edtRename).requestFocus()
        findViewById<EditText>(ViewIds.edtRename).setSelection(originalName.length)

        findViewById<TextView>(ViewIds.txtAccept).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val invalidPattern = Pattern.compile(invalidCharsPattern)
                var newName = findViewById<EditText>(ViewIds.edtRename).text.toString().trim()
                when {
                    newName.isEmpty() -> Toast.makeText(App.instance, R.string.rename_name_s_empty, Toast.LENGTH_SHORT)
                        .show()
                    // Trimmed input equal to the old name closes the dialog without touching the
                    // file.
                    originalName == newName -> dismiss()
                    invalidPattern.matcher(newName).find() -> Toast.makeText(App.instance, R.string.rename_do_not_rename, Toast.LENGTH_SHORT)
                        .show()
                    // For newName tune and extension mp3 the target is /music/tune.mp3, and an
                    // empty extension adds no dot. Because this check runs after the character
                    // check, the name holds no slash here.
                    File(directory + "/" + newName + (if (extension.isEmpty()) "" else ".$extension")).exists() -> Toast.makeText(App.instance, R.string.rename_name_s_existed, Toast.LENGTH_SHORT)
                        .show()
                    else -> {
                        val newFile = File("$directory/$newName" + (if (extension.isEmpty()) "" else ".$extension"))
                    val oldFile = File(filePath)
                    if (oldFile.renameTo(newFile)) {
                        MediaScannerConnection.scanFile(
                            App.instance,
                            arrayOf(newFile.absolutePath), null, MediaScanListener(RenameAction(this@RenameDialog)))
                            dismiss()
                        } else {
                            Toast.makeText(App.instance, "Sorry, something went wrong!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        })
        findViewById<TextView>(ViewIds.txtCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    override fun afterBind() {
    }
}
