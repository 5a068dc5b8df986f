package app.viewmodel3;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class StatusViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        d0.q.b.g.f(modelClass, "modelClass");
        // Ignores modelClass and always builds a StatusViewModel, whatever type was requested.
        return (T) new StatusViewModel();
    }
}
