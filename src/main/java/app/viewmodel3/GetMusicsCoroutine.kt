package app.viewmodel3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaViewModel.getMusics() {
    // LiveData value assignment needs the main thread, so call this from a main-thread coroutine.
    loading.value = true
    musics.value =
        withContext(Dispatchers.IO) { mediaRepository.requestMusicCoroutine() }
    loading.value = false
}
