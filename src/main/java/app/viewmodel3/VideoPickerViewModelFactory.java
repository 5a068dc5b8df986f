package app.viewmodel3;

import z.q.b0_2;
import z.q.z_2;

public final class VideoPickerViewModelFactory implements b0_2.b {
    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        d0.q.b.g.f(modelClass, "modelClass");
        // Ignores modelClass and always creates a VideoPickerViewModel.
        return (T) new VideoPickerViewModel();
    }
}
