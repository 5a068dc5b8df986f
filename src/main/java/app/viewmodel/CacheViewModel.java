/*
 * AndroidViewModel that holds a cache File in a LiveData, which clearFile swaps out.
 */
package app.viewmodel;

import android.app.Application;

import java.io.File;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class CacheViewModel extends AndroidViewModel {
    public MutableLiveData<File> cacheFile;

    public CacheViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        cacheFile = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Replaces the LiveData object rather than setting a null value. Observers attached to the old
     * object get no update and must observe cacheFile again.
     */
    public void clearFile() {
        if (this.cacheFile != null) {
            this.cacheFile = new MutableLiveData<>();
        }
    }
}
