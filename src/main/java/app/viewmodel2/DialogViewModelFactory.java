package app.viewmodel2;

import d0.q.b.g;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class DialogViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a new DialogViewModel; the erased cast is
        // unchecked.
        g.f(modelClass, "modelClass");
        return (T) new DialogViewModel();
    }
}
