package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
    /**
     * Starts false, so observers see not-loading until something sets it.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * The video picked in the picker. One value read under the names of its screens: crop reads
     * videoPath, reverse path, mp3 selectedPath; the picker writes clips.
     */
    public final MutableLiveData<String> videoPath = new MutableLiveData<>();
    public final MutableLiveData<String> path = videoPath;
    public final MutableLiveData<String> selectedPath = videoPath;
    public final MutableLiveData<String> clips = videoPath;
}
