package app.select.coroutine;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Holds the fragment but overrides nothing, so sheet events get the base class behaviour.
 */
public final class SelectBottomSheetCallback extends BottomSheetBehavior.d {
    public final SelectVideoTypeOneFragment fragment;

    public SelectBottomSheetCallback(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }
}
