package app.preview.viewmodel;

import d0.q.b.g;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PreviewViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        g.f(cls, "modelClass");
        PreviewViewModel previewViewModel = new PreviewViewModel();
        return (T) previewViewModel;
    }
}
