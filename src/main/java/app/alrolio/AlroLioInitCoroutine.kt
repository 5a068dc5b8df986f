/*
 * Shares the files selected in the studio view model: each selected path becomes a File, and on
 * the main dispatcher the fragment's share helper receives the list and the media type held in the
 * Ref. AlroLioInitCoroutine wraps that call as a suspending block that takes a CoroutineScope and
 * ignores it.
 */
package app.alrolio

import app.util.MediaType
import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.File
import kotlin.coroutines.Continuation

suspend fun shareSelectedFiles(alroLioClickHandler: AlroLioClickHandler, mediaType: Ref.ObjectRef<*>) {
    val pathList = arrayListOf<File>()
    AlroLioFragment.getViewModel(alroLioClickHandler.fragment).selectedFiles.forEach { item ->
        pathList.add(File(item.path))
    }
    // Nothing is shared when no file is selected, and the cast throws if the Ref holds anything
    // other than a MediaType.
    withContext(Dispatchers.Main) {
        if (pathList.isNotEmpty()) AlroLioFragment.shareMedia(
            alroLioClickHandler.fragment,
            pathList,
            mediaType.element as MediaType
        )
    }
}

/** shareSelectedFiles as the block AlroLioClickHandler launches; the completion is unused. */
class AlroLioInitCoroutine(
    private val alroLioClickHandler: AlroLioClickHandler,
    private val mediaType: Ref.ObjectRef<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shareSelectedFiles(alroLioClickHandler, mediaType)
}
