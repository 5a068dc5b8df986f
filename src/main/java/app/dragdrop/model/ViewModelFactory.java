package app.dragdrop.model;

import z.q.b0_2;
import z.q.z_2;

public final class ViewModelFactory implements b0_2.b {

    /**
     * Returns a new FlagViewModel for every request, whatever class is asked for.
     */
    @Override
    public <T extends z_2> T a(Class<T> modelClass) {
        return (T) new FlagViewModel();
    }

}
