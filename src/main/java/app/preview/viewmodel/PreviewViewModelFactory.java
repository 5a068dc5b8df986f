package app.preview.viewmodel;

import d0.q.b.g;

import z.q.b0_2;
import z.q.z_2;

public final class PreviewViewModelFactory implements b0_2.b {
    @Override
    public <T extends z_2> T a(Class<T> cls) {
        g.f(cls, "modelClass");
        PreviewViewModel previewViewModel = new PreviewViewModel();
        return (T) previewViewModel;
    }
}
