/*
 * ViewModel holding LiveData for a list of video items, a list of music file lists, and a list of
 * selected music files.
 */
package app.viewmodel;

import app.media.VideoItem;
import app.music.MusicFile;
import app.music.files.MusicFileList;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EditViewModel extends ViewModel {
    /**
     * The aliases below point to these same objects. A value set through clips or videoList
     * reaches observers of both, and the same holds for filters and folderList.
     */
    public final MutableLiveData<List<VideoItem>> clips = new MutableLiveData<>();
    public final MutableLiveData<List<MusicFileList>> filters = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MusicFile>> selections = new MutableLiveData<>();
    // The cutter holder's names for the device videos (clips) and their folder groups (filters).
    public final MutableLiveData<List<VideoItem>> videoList = clips;
    public final MutableLiveData<List<MusicFileList>> folderList = filters;

    public EditViewModel() {
        new MutableLiveData<>();
    }
}
