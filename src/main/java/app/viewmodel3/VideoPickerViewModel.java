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

import z.l.k;
import z.q.r;
import z.q.z_2;

public final class VideoPickerViewModel extends z_2 {
    public final r<Boolean> isLoading = new r<>(false);
    public final r<ArrayList<MusicFile>> folders = new r<>(new ArrayList());
    public final r<String> selectedFolder = new r<>();
    public final r<Boolean> hasPermission = new r<>(false);
    public final k<VideoAlbum> folderItems = new k<>();
    public final k<VideoItem> videoItems = new k<>();
    public final ItemBinder<VideoItem> folderAdapter = new ItemBinder<>(1, R.layout.item_folder_video);
    public final r<Boolean> isEmpty = new r<>(false);
    public final r<ArrayList<VideoItem>> videoList = new r<>(new ArrayList());
    public final k<VideoItem> selectedVideos = new k<>();
    public final ItemBinder<VideoItem> videoAdapter = new ItemBinder<>(9, R.layout.item_video_all);

    /**
     * Held weakly so this model does not keep the callback alive. It starts empty, so events
     * before a callback is set are dropped.
     */
    public WeakReference<Callback> callbackRef = new WeakReference<>(null);

    public final SelectionListener<VideoItem> videoClickListener = new SelectionListener<VideoItem>() {
        @Override
        public void onItemSelected(VideoItem data, int position) {
            d0.q.b.g.f(data, "data");
            // get() returns null once the referent is collected or was never set; the event is
            // then ignored.
            Callback callback = VideoPickerViewModel.this.callbackRef.get();
            if (callback != null) {
                callback.onVideoSelected(data, position);
            }
        }

        @Override
        public void onItemDeselected(VideoItem data, int position) {
            d0.q.b.g.f(data, "data");
            Callback callback = VideoPickerViewModel.this.callbackRef.get();
            if (callback != null) {
                callback.onVideoDeselected(data, position);
            }
        }
    };

    public final ItemClickListener<VideoAlbum> folderClickListener = new ItemClickListener<VideoAlbum>() {
        @Override
        public void onItemClick(VideoAlbum folder, int position) {
            // Replaces rather than appends, so videoItems holds only the clicked folder's items.
            VideoPickerViewModel.this.videoItems.clear();
            VideoPickerViewModel.this.videoItems.addAll(folder.listItem);
            Callback callback = VideoPickerViewModel.this.callbackRef.get();
            if (callback != null) {
                callback.onFolderSelected(folder.title);
            }
        }
    };

    @Override
    public void b() {
    }

    public interface Callback {
        void onFolderSelected(String folderPath);
        void onVideoDeselected(VideoItem data, int position);
        void onVideoSelected(VideoItem data, int position);
    }
}
