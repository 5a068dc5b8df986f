package app.viewmodel3;

import z.q.r;
import z.q.z_2;

public final class StatusViewModel extends z_2 {
    public final r<String> text = new r<>();
    /**
     * Starts false, so observers see not-loading until something sets it.
     */
    public final r<Boolean> isLoading = new r<>(false);
}
