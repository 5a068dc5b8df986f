/*
 * AndroidViewModel holding a single LiveData of File, created with no initial value.
 */
package app.viewmodel;

import android.app.Application;

import java.io.File;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class FileViewModel extends AndroidViewModel {
    public MutableLiveData<File> files = new MutableLiveData<>();


    public FileViewModel(Application application) {
        super(application);
    }
}
