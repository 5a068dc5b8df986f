package app.viewmodel;

import app.music.MusicFile;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped hand-over of the cutter's picked videos from the picker to the drag-drop screen.
 */
public final class ViewModelApp extends ViewModel {
    public final MutableLiveData<ArrayList<MusicFile>> selections = new MutableLiveData<>();
}
