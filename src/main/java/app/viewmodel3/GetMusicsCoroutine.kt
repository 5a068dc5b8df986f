package app.viewmodel3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaViewModel.getMusics() {
    // LiveData value assignment needs the main thread, so call this from a main-thread coroutine.
    loading.value = true
    musics.value =
        withContext(Dispatchers.IO) { mediaRepository.requestMusicCoroutine() }
    loading.value = false
}

/** getMusics as the block MainActivity hands to launchTask; the continuation argument is not used. */
class GetMusicsCoroutine(private val viewModel: MediaViewModel, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.getMusics()
}
