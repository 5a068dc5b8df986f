/*
 * Backs the studio screen, which lists the studio's videos and mp3s and lets the user pick files
 * to share. fetchStudioMedia loads the videos and then the mp3s on the IO dispatcher and publishes
 * each to its LiveData and to the observable list its binder shows; fetchStudioMp3s repeats only
 * the mp3 part. Clicks and long clicks arrive through callback objects, which update the selection
 * and then forward to weakly held listeners that the view must set. isSelectionMode gates all
 * toggling, and selectedFiles collects one ItemShare per picked path.
 */
package app.studio.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaItem
import app.media.Mp3Item
import app.media.RepositoryProvider
import app.media.VideoItem
import app.media.StudioMp3sLoader
import app.media.StudioVideosLoader
import app.recycler.ItemClickListener
import app.recycler.ItemLongClickListener
import app.recycler.adapter.ItemActionListener
import app.recycler.binder.ItemBinder
import app.preview.model.ItemShare
import com.telmevel.androidvideoeditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class StudioViewModel(val mediaRepository: RepositoryProvider) : ViewModel() {

    /**
     * Filled and emptied only by toggleSelection, with one ItemShare per item path.
     */
    @JvmField
    val selectedFiles = ObservableArrayList<ItemShare>()

    /**
     * While this is false, toggleSelection does nothing, and startSelection is the only code here
     * that turns it on.
     */
    @JvmField
    var isSelectionMode = MutableLiveData(false)
    @JvmField
    var isEmpty = MutableLiveData(true)
    /**
     * All studio video has been observed
     */
    @JvmField
    var videoList = MutableLiveData<List<VideoItem>>()

    /**
     * All studio audio has been observed
     */
    @JvmField
    var mp3List = MutableLiveData<List<Mp3Item>>()

    @JvmField
    var loading = MutableLiveData(false)
    val videoAdapter = ItemBinder<VideoItem>(25, R.layout.item_my_video)
    /**
     * Helper to interact with the Video List
     */
    @JvmField
    val videos = ObservableArrayList<VideoItem>()

    @JvmField
    var videoListener = WeakReference<VideoItemListener>(null)

    /**
     * A tap toggles the video only when selection mode is already on, and the listener is told
     * either way.
     */
    val videoClickCallback = object : ItemClickListener<VideoItem> {
        override fun onItemClick(data: VideoItem, position: Int) {
            toggleSelection(data)
            videoListener.get()?.onVideoClick(data)
        }
    }

    /**
     * A long press with the mode off turns the mode on and selects the pressed video; with the
     * mode on, nothing changes before the listener is told.
     */
    val videoLongClickCallback = object : ItemLongClickListener<VideoItem> {
        override fun onItemLongClick(data: VideoItem) {
            startSelection(data)
            videoListener.get()?.onSelectionChanged()
        }
    }

    val mp3Adapter = ItemBinder<Mp3Item>(15, R.layout.item_my_mp3)
    /**
     * Helper to interact with the Audio List
     */
    @JvmField
    val mp3s = ObservableArrayList<Mp3Item>()

    @JvmField
    var mp3Listener = WeakReference<Mp3ListListener>(null)

    val mp3ClickCallback = object : ItemClickListener<Mp3Item> {
        override fun onItemClick(data: Mp3Item, position: Int) {
            mp3Listener.get()?.onMp3Selected(data, position)
        }
    }

    val mp3LongClickCallback = object : ItemLongClickListener<Mp3Item> {
        override fun onItemLongClick(data: Mp3Item) {
            // Clears the selectionState of every mp3 first, so none is marked when startSelection
            // runs.
            mp3s.forEach {
                if (it.selectionState.get()) {
                    it.selectionState.set(false)
                }
            }
            startSelection(data)
            mp3Listener.get()?.onMp3SelectionChanged()
        }
    }

    interface Mp3ListListener {
        fun onMp3Selected(mp3: Mp3Item, position: Int)
        fun onMp3SelectionChanged()
    }

    @JvmField
    var itemListener = WeakReference<Mp3ItemListener>(null)

    /**
     * Row view clicks and item actions go to itemListener, not to the mp3Listener that the click
     * callbacks use.
     */
    val mp3ItemCallback = object : ItemActionListener {
        override fun onItemViewClick(v: View, data: Mp3Item) {
            itemListener.get()?.onMp3Click(v, data)
        }

        override fun onItemAction(data: Mp3Item, position: Int) {
            itemListener.get()?.onMp3LongClick(data, position)
        }
    }

    // The same listeners and binders under the names the studio layout's binding reads
    @JvmField val videoBinder = videoAdapter
    @JvmField val mp3Binder = mp3Adapter
    @JvmField val videoClickListener = videoClickCallback
    @JvmField val videoLongClickListener = videoLongClickCallback
    @JvmField val mp3ClickListener = mp3ClickCallback
    @JvmField val mp3LongClickListener = mp3LongClickCallback
    @JvmField val itemActionListener = mp3ItemCallback

    interface Mp3ItemListener {
        fun onMp3Click(view: View, mp3: Mp3Item)
        fun onMp3LongClick(mp3: Mp3Item, position: Int)
    }

    /**
     * Listen and react user interaction
     */
    interface VideoItemListener {
        fun onSelectionChanged()
        fun onVideoClick(video: VideoItem)
    }

    /**
     * Flips playbackState and keeps selectedFiles in step: true adds an ItemShare for the path and
     * false removes one. For example, with the mode on, two taps on one item add its path and then
     * remove it.
     */
    fun toggleSelection(model: MediaItem) {
        if (isSelectionMode.value == true) {
            model.playbackState.also { it.set(!it.get()) }
            if (model.playbackState.get()) {
                selectedFiles.add(ItemShare(model.path))
            } else {
                selectedFiles.remove(ItemShare(model.path))
            }
        }
    }

    /**
     * Only a call made while the mode is off turns the mode on and selects the model; calls made
     * while it is on leave everything as it is.
     */
    fun startSelection(model: MediaItem) {
        if (isSelectionMode.value == false) {
            isSelectionMode.value = true
            toggleSelection(model)
        }
        if (isSelectionMode.value == false) {
            model.playbackState.also { it.set(!it.get()) }
        }
    }

    /**
     * Using viewModelScope to automatically cancel all running coroutines when the [StudioViewModel] is cleared
     */
    fun launch(
        block: suspend () -> Unit, onError: suspend (Throwable) -> Unit
    ): Job = viewModelScope.launch {
        // Every throwable from block, cancellation included, is handed to onError instead of
        // ending the coroutine with an exception.
        try { block.invoke() } catch (error: Throwable) { onError(error) }
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread; each load switches to IO
     * and returns here. Videos are published before the mp3 load starts.
     */
    suspend fun fetchStudioMedia() {
        loading.value = true
        val result = withContext(Dispatchers.IO) {
            loadStudioVideos(mediaRepository)
        }
        videoList.value = result
        videos.clear()
        videos.addAll(videoList.value!!)
        val audioResult = withContext(Dispatchers.IO) {
            loadStudioMp3s(mediaRepository)
        }
        mp3List.value = audioResult
        mp3s.clear()
        mp3s.addAll(mp3List.value!!)
        loading.value = false
    }

    /**
     * Refreshes only the mp3s and leaves the videos untouched, under the same main-thread rule as
     * fetchStudioMedia.
     */
    suspend fun fetchStudioMp3s() {
        loading.value = true
        val result = withContext(Dispatchers.IO) {
            loadStudioMp3s(mediaRepository)
        }
        mp3List.value = result
        mp3s.clear()
        mp3s.addAll(mp3List.value!!)
        loading.value = false
    }
}

/** The studio loaders of app.media, run as the suspend funs the view model calls. */
@Suppress("UNCHECKED_CAST")
suspend fun loadStudioVideos(repository: RepositoryProvider): List<VideoItem> = coroutineScope {
    (StudioVideosLoader(repository, null) as suspend CoroutineScope.() -> List<VideoItem>).invoke(this)
}

/**
 * Like loadStudioVideos, it casts the loader to a suspending block with a CoroutineScope receiver
 * and runs it in a child scope, so the call returns only after that scope's children finish.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadStudioMp3s(repository: RepositoryProvider): List<Mp3Item> = coroutineScope {
    (StudioMp3sLoader(repository, null) as suspend CoroutineScope.() -> List<Mp3Item>).invoke(this)
}

