/*
 * Application-scoped view model whose only state is a LiveData carrying a File inside an OnceValue
 * wrapper, which starts with no value.
 */
package app.viewmodel4;

import android.app.Application;

import java.io.File;

import app.lazy.OnceValue;
import androidx.lifecycle.MutableLiveData;

public class FileViewModel extends androidx.lifecycle.AndroidViewModel {

    public MutableLiveData<OnceValue<File>> files = new MutableLiveData<>();


    public FileViewModel(Application application) {
        super(application);
    }


}
