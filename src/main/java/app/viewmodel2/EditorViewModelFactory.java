package app.viewmodel2;

import d0.q.b.g;

import z.q.b0_2;
import z.q.z_2;

public final class EditorViewModelFactory implements b0_2.b {
    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        g.f(modelClass, "modelClass");
        // Ignores modelClass and always returns a new EditorViewModel; the erased cast is
        // unchecked.
        return (T) new EditorViewModel();
    }
}
