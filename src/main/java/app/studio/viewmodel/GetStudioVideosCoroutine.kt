package app.studio.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getStudioVideos(viewModel: StudioViewModel) {
    viewModel.loading.value = true
    viewModel.videoList.value =
        withContext(Dispatchers.IO) { studioVideosLoader(viewModel.mediaRepository) }
    // Clear before adding so videos holds only this load's results, not earlier ones.
    viewModel.videos.clear()
    viewModel.videos.addAll(viewModel.videoList.value!!)
    viewModel.loading.value = false
}
