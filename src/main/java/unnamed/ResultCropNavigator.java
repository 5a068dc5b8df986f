/*
 * A LiveData observer for ResultCropFragment that navigates when a OnceValue event yields content.
 * Mode 0 fires the action to the home destination, and mode 1 fires
 * action_resultCropFragment_to_alroLioFragment. Both use the fragment's NavController.
 */
package unnamed;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.videocrop.ui.ResultCropFragment;

import app.lazy.OnceValue;
import app.util.NavUtils;

public final class ResultCropNavigator<T> implements androidx.lifecycle.Observer {
    public final int mode;
    public final Object target;

    public ResultCropNavigator(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


    @Override // z.q.s
    public final void onChanged(Object o) {
        switch (this.mode) {
            case 0:
                // Navigation happens only when take returns non-null; when it returns null, the
                // change is ignored.
                if (((OnceValue) o).take() != null) {
                    NavUtils.findNavController((ResultCropFragment) this.target).navigate(R.id.action_resultCropFragment_to_homeFragment, null);
                    return;
                }
                return;
            case 1:
                if (((OnceValue) o).take() != null) {
                    NavUtils.findNavController((ResultCropFragment) this.target).navigate(R.id.action_resultCropFragment_to_alroLioFragment, null);
                    return;
                }
                return;
            default:
                // Any other mode throws a NullPointerException through throw null.
                throw null;
        }
    }
}
