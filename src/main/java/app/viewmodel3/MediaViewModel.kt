package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.RepositoryProvider
import app.media.VideoAlbum
import app.media.VideoItem
import app.music.MusicState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MediaViewModel(val mediaRepository: RepositoryProvider) : ViewModel() {

    var videos = MutableLiveData<List<VideoItem>>()
    var selectedVideos = MutableLiveData<List<VideoAlbum>>()
    var musics = MutableLiveData<List<MusicState>>()
    @JvmField
    var loading = MutableLiveData<Boolean>(false)

    /**
     * Set by the drag-drop screen's two back buttons (true: the selection was confirmed); the
     * picker reads it as filters.
     */
    @JvmField
    val selectionConfirmed = MutableLiveData<Boolean>()
    val filters get() = selectionConfirmed

    // The device videos and albums under the names the picker reads
    val loadedVideos get() = videos
    val selectedItems get() = selectedVideos


    /**
     * Both repository queries run on IO; results are assigned back on viewModelScope's main
     * dispatcher.
     */
    fun loadVideos() {
        launch(
            block = {
                loading.value = true
                videos.value =
                    withContext(Dispatchers.IO) {
                        videoLoader(mediaRepository)
                    }
                selectedVideos.value =
                    withContext(Dispatchers.IO) {
                        mediaRepository.requestAlbumsCoroutine(videos.value as MutableList<VideoItem>)
                    }
                loading.value = false
            },
            onError = {
                loading.value = false
            }
        )
    }

    /**
     * launch, for the blocks MainActivity hands over, whose error handler is a compiled suspend
     * lambda class (MusicsErrorLambda).
     */
    @Suppress("UNCHECKED_CAST")
    fun launchTask(block: suspend () -> Unit, onError: Function2<Throwable, Continuation<Unit>, Any?>): Job =
        launch(block, onError as suspend (Throwable) -> Unit)

    override fun onCleared() {
        videos.value = null
        loading.value = false
    }
}
