/*
 * Loads studio videos on the IO dispatcher into videoList, then replaces the contents of videos
 * with them, with loading true while the load runs. GetStudioVideosCoroutine wraps this as a
 * suspend block with no arguments.
 */
package app.studio.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun getStudioVideos(viewModel: StudioViewModel) {
    viewModel.loading.value = true
    viewModel.videoList.value =
        withContext(Dispatchers.IO) { loadStudioVideos(viewModel.mediaRepository) }
    viewModel.videos.clear()
    // The !! only throws if loadStudioVideos returned null.
    viewModel.videos.addAll(viewModel.videoList.value!!)
    viewModel.loading.value = false
}

/** getStudioVideos as a block for StudioViewModel.launch; the completion is unused. */
class GetStudioVideosCoroutine(private val viewModel: StudioViewModel, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = getStudioVideos(viewModel)
}
