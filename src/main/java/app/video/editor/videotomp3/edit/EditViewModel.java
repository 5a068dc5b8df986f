package app.video.editor.videotomp3.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the video-to-MP3 screen: the cut range and playback position in milliseconds, the
 * playing flag the layout binds, and whether a conversion is running.
 */
public final class EditViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Long> rangeStart = new MutableLiveData<>();
    public final MutableLiveData<Long> rangeEnd = new MutableLiveData<>();
    public final MutableLiveData<Long> progress = new MutableLiveData<>();
}
