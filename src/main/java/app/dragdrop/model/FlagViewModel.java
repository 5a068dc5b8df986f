/*
 * Holds one observable boolean flag, which starts as false.
 */
package app.dragdrop.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    public MutableLiveData<Boolean> flag = new MutableLiveData<>(Boolean.FALSE);
}
