/*
 * Builds a fresh FlagViewModel on every request, whatever class the provider asks for.
 */
package app.dragdrop.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FlagViewModel();
    }

}
