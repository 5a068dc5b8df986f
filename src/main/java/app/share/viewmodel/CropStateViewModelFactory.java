package app.share.viewmodel;

import d0.q.b.g;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CropStateViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        g.f(modelClass, "modelClass");

        // Always builds a new CropStateViewModel, whatever modelClass asks for. The cast is
        // unchecked.
        Object viewModel = new CropStateViewModel();
        return (T) viewModel;
    }
}
