package unnamed;

import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The picker's debounced clicks: mode 0 is its close button (the same step back as the back key),
 * mode 1 the empty-list button, which records a new video with the camera.
 */
public final class BackActionListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object target;

    public BackActionListener(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        switch (this.mode) {
            case 0:
                ((SelectVideoTypeOneFragment) this.target).handleBack();
                return Unit.INSTANCE;
            case 1:
                ((SelectVideoTypeOneFragment) this.target).openCamera();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
