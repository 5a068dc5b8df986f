/*
 * Bottom sheet callback tied to the select fragment. Both state changes and slide updates are
 * received and ignored, so registering it leaves the sheet's behaviour and the fragment unchanged.
 */
package app.select.coroutine;

import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SelectBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SelectVideoTypeOneFragment fragment;

    public SelectBottomSheetCallback(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
