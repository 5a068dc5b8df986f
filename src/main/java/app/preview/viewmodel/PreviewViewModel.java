/*
 * View model holding the preview screen's observable state: the video path, the current position,
 * the duration and whether playback is running.
 */
package app.preview.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PreviewViewModel extends ViewModel {
    public final MutableLiveData<String> videoPath = new MutableLiveData<>();
    public final MutableLiveData<Long> position = new MutableLiveData<>();
    public final MutableLiveData<Long> duration = new MutableLiveData<>();
    /**
     * Playing starts as false, while the other three hold no value until one is set.
     */
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>(Boolean.FALSE);
}
