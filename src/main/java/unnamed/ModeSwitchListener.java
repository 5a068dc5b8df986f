/*
 * A click listener for the two bottom tabs of a SelectVideoTypeOneFragment. Mode 0 makes the first
 * tab active and the second inactive, and mode 1 does the reverse. In both modes the tab states
 * are set through the fragment's binding before showFirstTabVideos is called on the fragment.
 */
package unnamed;

import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

public final class ModeSwitchListener implements View.OnClickListener {
    /**
     * Fixed at construction; it decides which of the two tabs a click makes active.
     */
    public final int mode;
    public final Object target;

    public ModeSwitchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).bottomSelectLayout.firstTab.setActive(true);
                SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).bottomSelectLayout.secondTab.setActive(false);
                SelectVideoTypeOneFragment.showFirstTabVideos((SelectVideoTypeOneFragment) this.target);
                return;
            case 1:
                SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).bottomSelectLayout.firstTab.setActive(false);
                SelectVideoTypeOneFragment.bindingOf((SelectVideoTypeOneFragment) this.target).bottomSelectLayout.secondTab.setActive(true);
                SelectVideoTypeOneFragment.showFirstTabVideos((SelectVideoTypeOneFragment) this.target);
                return;
            default:
                // throw null raises a NullPointerException for any mode other than 0 or 1.
                throw null;
        }
    }
}
