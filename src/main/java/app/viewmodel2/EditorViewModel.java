/*
 * Holds an editor's observable state for the screen that owns it: path, play and mute state, a
 * start and end time, speed, quality and duration.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EditorViewModel extends ViewModel {
    public final MutableLiveData<String> path = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> muted = new MutableLiveData<>(Boolean.FALSE);

    {
        // A further value holder is created here but never kept.
        new MutableLiveData<>();
    }

    /**
     * No initial value, so getValue returns null until a time is set.
     */
    public final MutableLiveData<Long> startTime = new MutableLiveData<>();
    public final MutableLiveData<Long> endTime = new MutableLiveData<>();
    /**
     * Starts at 2; quality starts at 50 and duration at 0.
     */
    public final MutableLiveData<Float> speed = new MutableLiveData<>(2f);

    public final MutableLiveData<Integer> quality = new MutableLiveData<>(50);
    public final MutableLiveData<Long> duration = new MutableLiveData<>(0L);
}
