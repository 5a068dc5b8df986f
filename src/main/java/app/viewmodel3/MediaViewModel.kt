package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.RepositoryProvider
import app.media.VideoAlbum
import app.media.VideoItem
import app.music.MusicState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaViewModel(val mediaRepository: RepositoryProvider) : ViewModel() {

    var videos = MutableLiveData<List<VideoItem>>()
    var selectedVideos = MutableLiveData<List<VideoAlbum>>()
    var musics = MutableLiveData<List<MusicState>>()
    var loading = MutableLiveData<Boolean>(false)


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

    override fun onCleared() {
        videos.value = null
        loading.value = false
    }
}
