package app.viewmodel2;

import z.q.r;
import z.q.z_2;

/**
 * loading starts at FALSE; both message holders are built with no initial value.
 */
public final class DialogViewModel extends z_2 {
    public final r<Boolean> loading = new r<>(Boolean.FALSE);
    public final r<String> errorMessage = new r<>();
    public final r<String> successMessage = new r<>();

    public DialogViewModel() {
        // A further value holder is created here but never kept.
        new r<>();
    }
}
