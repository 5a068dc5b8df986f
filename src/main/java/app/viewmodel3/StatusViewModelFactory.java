package app.viewmodel3;

import z.q.b0_2;
import z.q.z_2;

public final class StatusViewModelFactory implements b0_2.b {
    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        d0.q.b.g.f(modelClass, "modelClass");
        // Ignores modelClass and always builds a StatusViewModel, whatever type was requested.
        return (T) new StatusViewModel();
    }
}
