package app.viewmodel2;

import d0.q.b.g;

import z.q.b0_2;
import z.q.z_2;

public final class DialogViewModelFactory implements b0_2.b {
    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        // Ignores modelClass and always returns a new DialogViewModel; the erased cast is
        // unchecked.
        g.f(modelClass, "modelClass");
        return (T) new DialogViewModel();
    }
}
