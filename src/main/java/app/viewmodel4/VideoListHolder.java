/*
 * Holds one LiveData list of MediaSettings, which has no value until one is set.
 */
package app.viewmodel4;

import java.util.List;

import app.lazy.model.MediaSettings;
import androidx.lifecycle.MutableLiveData;

public final class VideoListHolder {
    public final MutableLiveData<List<MediaSettings>> videos = new MutableLiveData<>();
}
