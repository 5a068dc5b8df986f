package app.share.viewmodel;

import z.q.r;
import z.q.z_2;

public final class CropStateViewModel extends z_2 {
    /**
     * Both the loading and saving flags start as Boolean.FALSE.
     */
    public final r<Boolean> loadingState = new r<>(Boolean.FALSE);
    public final r<Boolean> savingState = new r<>(Boolean.FALSE);
}
