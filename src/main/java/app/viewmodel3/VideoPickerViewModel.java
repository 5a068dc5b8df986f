/*
 * Holds the state for the video picker: loading, permission and emptiness flags, album and video
 * lists, the item binders for their rows, and click listeners that report to a weakly held
 * Callback. A folder click replaces videoItems with that album's videos and reports the album's
 * title. Select and deselect clicks on a video are passed to the callback, whose default methods
 * route them to onVideoSingleSelected and onVideoClicked. Several later fields are aliases of
 * earlier ones, so a change made under either name is seen under both.
 */
package app.viewmodel3;

import com.telmevel.androidvideoeditor.R;

import app.media.VideoAlbum;
import app.media.VideoItem;
import app.music.MusicFile;
import app.recycler.ItemClickListener;
import app.recycler.adapter.SelectionListener;
import app.recycler.binder.ItemBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<ArrayList<MusicFile>> folders = new MutableLiveData<>(new ArrayList());
    public final MutableLiveData<String> selectedFolder = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasPermission = new MutableLiveData<>(false);
    public final ObservableArrayList<VideoAlbum> folderItems = new ObservableArrayList<>();
    public final ObservableArrayList<VideoItem> videoItems = new ObservableArrayList<>();
    public final ItemBinder<VideoItem> folderAdapter = new ItemBinder<>(1, R.layout.item_folder_video);
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>(false);
    public final MutableLiveData<ArrayList<VideoItem>> videoList = new MutableLiveData<>(new ArrayList());
    public final ObservableArrayList<VideoItem> selectedVideos = new ObservableArrayList<>();
    public final ItemBinder<VideoItem> videoAdapter = new ItemBinder<>(9, R.layout.item_video_all);

    /**
     * Starts empty, so clicks are dropped until setCallback is called. Because the reference is
     * weak, it does not keep the callback object alive, and once that object is collected, clicks
     * are dropped again.
     */
    public WeakReference<Callback> callbackRef = new WeakReference<>(null);

    public final SelectionListener videoClickListener = new SelectionListener() {
        @Override
        public void onItemSelected(VideoItem data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            Callback callback = VideoPickerViewModel.this.callbackRef.get();
            if (callback != null) {
                callback.onVideoSelected(data, position);
            }
        }

        @Override
        public void onItemDeselected(VideoItem data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            Callback callback = VideoPickerViewModel.this.callbackRef.get();
            if (callback != null) {
                callback.onVideoDeselected(data, position);
            }
        }
    };

    public final ItemClickListener<VideoAlbum> folderClickListener = new ItemClickListener<VideoAlbum>() {
        @Override
        public void onItemClick(VideoAlbum folder, int position) {
            // Clears the list first so that it shows only the tapped album's videos rather than
            // appending them.
            VideoPickerViewModel.this.videoItems.clear();
            VideoPickerViewModel.this.videoItems.addAll(folder.listItem);
            Callback callback = VideoPickerViewModel.this.callbackRef.get();
            if (callback != null) {
                // The album title is what reaches the parameter named folderPath.
                callback.onFolderSelected(folder.title);
            }
        }
    };

    // The same values under the names the picker's helpers use: the device videos (all-videos tab),
    // the albums, the loading overlay, the Next button state and the preview's play icon
    public final ObservableArrayList<VideoItem> videos = selectedVideos;
    /**
     * These aliases are the same objects, not copies: setting playing also sets hasPermission, and
     * adding to selectedFiles adds to videos and selectedVideos. They must stay below their
     * targets, because field initializers run in order and an alias placed earlier would be null.
     */
    public final ObservableArrayList<VideoItem> selectedFiles = selectedVideos;
    public final ObservableArrayList<VideoAlbum> musics = folderItems;
    public final ObservableArrayList<VideoAlbum> mp3List = folderItems;
    public final MutableLiveData<Boolean> loading = isLoading;
    public final MutableLiveData<Boolean> loaded = isLoading;
    public final MutableLiveData<Boolean> hasSelection = isEmpty;
    public final MutableLiveData<Boolean> playing = hasPermission;

    // The name the picker sets the callback by
    public WeakReference<Callback> getCallback() { return callbackRef; }
    public void setCallback(WeakReference<Callback> callback) { callbackRef = callback; }

    // The getters the bottom sheet's binding reads
    public ItemBinder<VideoItem> getFolderAdapter() { return folderAdapter; }
    public ItemClickListener<VideoAlbum> getFolderClickListener() { return folderClickListener; }
    public ObservableArrayList<VideoAlbum> getFolderItems() { return folderItems; }
    public ItemBinder<VideoItem> getVideoAdapter() { return videoAdapter; }
    public SelectionListener getVideoClickListener() { return videoClickListener; }
    public ObservableArrayList<VideoItem> getVideoItems() { return videoItems; }
    /**
     * Returns selectedVideos, not the videoList LiveData.
     */
    public ObservableArrayList<VideoItem> getVideoList() { return selectedVideos; }

    @Override
    public void onCleared() {
    }

    public interface Callback {
        void onFolderSelected(String folderPath);
        /**
         * Unless overridden, a deselect reaches onVideoClicked and a select reaches
         * onVideoSingleSelected, so implementers need to supply only the abstract methods.
         */
        default void onVideoDeselected(VideoItem data, int position) { onVideoClicked(data, position); }
        default void onVideoSelected(VideoItem data, int position) { onVideoSingleSelected(data, position); }
        // A row's check mark toggles it; a tap on the row previews it (the blank first row opens the camera)
        void onVideoClicked(VideoItem data, int position);
        void onVideoSingleSelected(VideoItem data, int position);
    }
}
