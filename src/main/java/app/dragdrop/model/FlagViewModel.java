package app.dragdrop.model;

import z.q.r;
import z.q.z_2;

public final class FlagViewModel extends z_2 {
    /**
     * Created with FALSE as its initial value, not null.
     */
    public r<Boolean> flag = new r<>(Boolean.FALSE);
}
