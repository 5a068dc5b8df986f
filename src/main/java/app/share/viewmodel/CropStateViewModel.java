/*
 * Two LiveData flags, loading and saving, that observers see as false until something sets them.
 */
package app.share.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CropStateViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> savingState = new MutableLiveData<>(Boolean.FALSE);
}
