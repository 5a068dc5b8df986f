package app.share.viewmodel;

import d0.q.b.g;

import z.q.b0_2;
import z.q.z_2;

public final class CropStateViewModelFactory implements b0_2.b {
    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        g.f(modelClass, "modelClass");

        // Always builds a new CropStateViewModel, whatever modelClass asks for. The cast is
        // unchecked.
        Object viewModel = new CropStateViewModel();
        return (T) viewModel;
    }
}
