package app.viewmodel2;

import d0.q.b.g;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class EditorViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        g.f(modelClass, "modelClass");
        // Ignores modelClass and always returns a new EditorViewModel; the erased cast is
        // unchecked.
        return (T) new EditorViewModel();
    }
}
