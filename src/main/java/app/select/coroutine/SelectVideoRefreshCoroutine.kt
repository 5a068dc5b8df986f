/*
 * Waits 250 ms, then on the main thread clears the mp3 list in the fragment's view model and
 * appends the fragment's folderList to videoViewModel.musics. SelectVideoRefreshCoroutine wraps
 * this as a suspend block that takes a CoroutineScope.
 */
package app.select.coroutine

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun selectVideoRefresh(observer: SelectedItemsObserver<*>) {
    // The delay runs on the caller's dispatcher before the switch to Main.
    delay(250)
    withContext(Dispatchers.Main) {
        val fragment = observer.fragment
        SelectVideoTypeOneFragment.viewModelOf(fragment).mp3List.clear()
        fragment.videoViewModel.musics.addAll(fragment.folderList)
    }
}

/** selectVideoRefresh as the block SelectedItemsObserver launches; the completion is unused. */
class SelectVideoRefreshCoroutine(private val observer: SelectedItemsObserver<*>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectVideoRefresh(observer)
}
