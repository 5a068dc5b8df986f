/*
 * Waits 200 ms, then on the main thread moves the fragment's loaded videos into its view model and
 * clears the loading flag. When there are at least two videos, it previews the second one and
 * routes it by select mode. SelectVideoDelayCoroutine wraps this as a suspend block that takes a
 * CoroutineScope.
 */
package app.select.coroutine

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun selectVideoDelay(observer: SelectVideoListObserver<*>) {
    delay(200)
    // List and LiveData updates run on Dispatchers.Main, because LiveData.value may only be set on
    // the main thread.
    withContext(Dispatchers.Main) {
        val fragment = observer.fragment
        SelectVideoTypeOneFragment.viewModelOf(fragment).selectedFiles.clear()
        val viewModel = fragment.videoViewModel
        viewModel.videos.addAll(fragment.allVideos)
        viewModel.loading.value = false
        // Index 1 is the second video. For example, with a list of size 1 nothing is previewed,
        // but loading has already been set to false.
        if (fragment.allVideos.size >= 2) {
            // An IndexOutOfBoundsException from any step below is caught and dropped, so it ends
            // the preview steps without failing the coroutine.
            try {
                fragment.currentVideo = fragment.allVideos[1]
                SelectVideoTypeOneFragment.startPreview(
                    fragment,
                    fragment.allVideos[1].path3
                )
                fragment.updateDuplicateLayout(fragment.allVideos[1])
                // Crop, reverse and MP3 modes report the video as a single selection at position
                // 1; every other mode applies its path3 as a search query.
                when (fragment.selectMode) {
                    "VALUE_SELECT_CROP",
                    "VALUE_SELECT_REVERSE",
                    "VALUE_SELECT_MP3" -> {
                        fragment.selectionListener.onVideoSingleSelected(fragment.allVideos[1], 1)
                    }
                    else -> {
                        SelectVideoTypeOneFragment.applySearchQuery(
                            fragment,
                            fragment.allVideos[1].path3
                        )
                    }
                }
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
    }
}

/** selectVideoDelay as the block SelectVideoListObserver launches; the completion is unused. */
class SelectVideoDelayCoroutine(private val observer: SelectVideoListObserver<*>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectVideoDelay(observer)
}
