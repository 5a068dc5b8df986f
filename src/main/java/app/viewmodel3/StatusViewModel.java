package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
    /**
     * Starts false, so observers see not-loading until something sets it.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
}
