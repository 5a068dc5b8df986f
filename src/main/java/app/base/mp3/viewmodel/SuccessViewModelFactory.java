/*
 * Builds a new SuccessViewModel for ViewModelProvider on each create call, casting it to the
 * requested type.
 */
package app.base.mp3.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SuccessViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SuccessViewModel();
    }
}
