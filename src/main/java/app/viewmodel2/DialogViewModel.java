package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * loading starts at FALSE; both message holders are built with no initial value.
 */
public class DialogViewModel extends ViewModel {
    /** The path of the file the result screen shows. */
    public final MutableLiveData<String> pathVideo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> successMessage = new MutableLiveData<>();

    public DialogViewModel() {
        // A further value holder is created here but never kept.
        new MutableLiveData<>();
    }
}
