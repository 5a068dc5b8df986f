/*
 * Holds the home screen's video list state: a binder for video rows, a LiveData of studio videos,
 * an observable copy of them and a loading flag. getStudioMedia calls requestLimitStudioVideos
 * with 3 on the IO dispatcher, publishes the result to studioMedia and mirrors it into
 * selectedMedia. Row clicks go to a listener held only weakly, so the view must set
 * itemClickListener and keep the listener alive itself.
 */
package app.home.factory

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.RepositoryProvider
import app.media.VideoItem
import app.video.editor.media.requestLimitStudioVideos
import app.recycler.ItemClickListener
import app.recycler.binder.ItemBinder
import com.telmevel.androidvideoeditor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class HomeViewModel(val mediaRepository: RepositoryProvider) : ViewModel() {

    @JvmField
    val mediaAdapter = ItemBinder<VideoItem>(25, R.layout.item_my_video_main)

    /**
     * Studio videos, observed by the view
     */
    @JvmField
    var studioMedia = MutableLiveData<List<VideoItem>>()
    @JvmField
    val selectedMedia = ObservableArrayList<VideoItem>()

    @JvmField
    var itemClickListener = WeakReference<VideoClickListener>(null)
    /**
     * When no listener is set, or it has been collected, the click is dropped.
     */
    @JvmField
    val itemClickCallback = object : ItemClickListener<VideoItem> {
        override fun onItemClick(data: VideoItem, position: Int) {
            itemClickListener.get()?.onItemClick(data, position)
        }
    }

    var loading = MutableLiveData(false)
    fun getStudioMedia() {
        viewModelScope.launch {
            try {
                loading.value = true
                val mediaList = withContext(Dispatchers.IO) {
                    requestLimitStudioVideos(mediaRepository, 3)
                }
                studioMedia.value = mediaList
                val videoModels = studioMedia.value ?: listOf()
                selectedMedia.clear()
                selectedMedia.addAll(videoModels)

                loading.value = false
            } catch (error: Throwable) {
                loading.value = false
            }
        }
    }

    /**
     * When the user clicks on the item with the [data]
     */
    interface VideoClickListener {
        fun onItemClick(data: VideoItem, position: Int)
    }
}
