/*
 * Handles the play button, three tool tabs and the back button of a VideoReverseFragment, with
 * action picking which one. Play toggles the fragment's AppPlayer and asks for audio focus when
 * starting. Each tab writes its name, Cut, Speed or Volume, to the path value of getReverseVM().
 * It then restyles the three labels and underline views so the chosen one is bold in
 * color_toolbara and the others are plain in colorTextRv, and shows only its own panel. Back calls
 * the fragment's navigateUp.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;
import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

import app.base.ViewIds;

/**
 * Every branch casts target to VideoReverseFragment, so it must be one for all actions.
 */
public final class ReverseTabClickListener implements View.OnClickListener {
    // 0: play/pause, 1: cut tab, 2: speed tab, 3: volume tab, 4: back
    public final int action;
    public final Object target;

    public ReverseTabClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Reads action once; each step looks its view up again by its ViewIds id instead of keeping a
     * reference.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Play/pause: the player counts as playing only if it exists and isPlaying returns true;
        // otherwise the click starts it.
        if (i == 0) {
            AppPlayer appPlayer = ((VideoReverseFragment) this.target).player;
            if (appPlayer == null || !appPlayer.isPlaying()) {
                AppPlayer appPlayer2 = ((VideoReverseFragment) this.target).player;
                if (appPlayer2 != null) {
                    appPlayer2.play();
                }
                ((VideoReverseFragment) this.target).requestAudioFocus();
                // requestAudioFocus runs after play even when there is no player, and the return
                // keeps the pause below from undoing the start.
                return;
            }
            // Reached only while the player is playing; this branch pauses without touching audio
            // focus.
            AppPlayer appPlayer3 = ((VideoReverseFragment) this.target).player;
            if (appPlayer3 != null) {
                appPlayer3.pause();
            }
        } else if (i == 1) {
            ((VideoReverseFragment) this.target).getReverseVM().path.setValue("Cut");
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_toolbara));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTypeface(null, 1);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtSpeed)).setTypeface(null, 0);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtVolume)).setTypeface(null, 0);
            ((VideoReverseFragment) this.target).findView(ViewIds.viewCut).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_toolbara));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtVolume)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((VideoReverseFragment) this.target).findView(ViewIds.viewVolume).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtSpeed)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((VideoReverseFragment) this.target).findView(ViewIds.viewSpeed).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            // GONE takes the panel out of layout,
            // so only the chosen tab's panel (volume, speed or cut) occupies the space.
            RelativeLayout relativeLayout = (RelativeLayout) ((VideoReverseFragment) this.target).findView(ViewIds.rlVolumeContainer);
            // Before these lines the Cut label became bold (style 1, Typeface.BOLD) in
            // color_toolbara, while Speed and Volume went to style 0 in colorTextRv with matching
            // underline backgrounds.
            relativeLayout.setVisibility(View.GONE);
            RelativeLayout relativeLayout2 = (RelativeLayout) ((VideoReverseFragment) this.target).findView(ViewIds.layoutSpeeda);
            relativeLayout2.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = (ConstraintLayout) ((VideoReverseFragment) this.target).findView(ViewIds.clCutContainer);
            constraintLayout.setVisibility(View.VISIBLE);
            // Only the Cut underline stays visible; the other two are hidden as well as recolored.
            View findView = ((VideoReverseFragment) this.target).findView(ViewIds.viewCut);
            findView.setVisibility(View.VISIBLE);
            View findView2 = ((VideoReverseFragment) this.target).findView(ViewIds.viewSpeed);
            findView2.setVisibility(View.GONE);
            View findView3 = ((VideoReverseFragment) this.target).findView(ViewIds.viewVolume);
            findView3.setVisibility(View.GONE);
        } else if (i == 2) {
            ((VideoReverseFragment) this.target).getReverseVM().path.setValue("Speed");
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtSpeed)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_toolbara));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtVolume)).setTypeface(null, 0);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtSpeed)).setTypeface(null, 1);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTypeface(null, 0);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTypeface(null, 0);
            ((VideoReverseFragment) this.target).findView(ViewIds.viewSpeed).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_toolbara));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtVolume)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((VideoReverseFragment) this.target).findView(ViewIds.viewVolume).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((VideoReverseFragment) this.target).findView(ViewIds.viewCut).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            // Speed tab: once path is "Speed" and the Speed label and underline are highlighted
            // while Cut and Volume revert to plain colorTextRv, only layoutSpeeda is made visible.
            RelativeLayout relativeLayout3 = (RelativeLayout) ((VideoReverseFragment) this.target).findView(ViewIds.rlVolumeContainer);
            relativeLayout3.setVisibility(View.GONE);
            RelativeLayout relativeLayout4 = (RelativeLayout) ((VideoReverseFragment) this.target).findView(ViewIds.layoutSpeeda);
            relativeLayout4.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ((VideoReverseFragment) this.target).findView(ViewIds.clCutContainer);
            constraintLayout2.setVisibility(View.GONE);
            // As with the other tabs, the chosen underline is shown and the other two are set to
            // GONE, so one underline is visible after any tab click.
            View findView4 = ((VideoReverseFragment) this.target).findView(ViewIds.viewCut);
            findView4.setVisibility(View.GONE);
            View findView5 = ((VideoReverseFragment) this.target).findView(ViewIds.viewSpeed);
            findView5.setVisibility(View.VISIBLE);
            View findView6 = ((VideoReverseFragment) this.target).findView(ViewIds.viewVolume);
            findView6.setVisibility(View.GONE);
        } else if (i == 3) {
            ((VideoReverseFragment) this.target).getReverseVM().path.setValue("Volume");
            // Volume tab: the sound icon is chosen from the view model's quality value before the
            // labels are restyled.
            VideoReverseFragment fragment = (VideoReverseFragment) this.target;
            Integer volume = fragment.getReverseVM().quality.getValue();
            // Only a value of exactly 0 shows ic_sound_off; null or any other number, for example
            // 50, shows ic_sound_on.
            if (volume == null || volume.intValue() != 0) {
                ((ImageView) ((VideoReverseFragment) this.target).findView(ViewIds.imgSound)).setImageResource(R.drawable.ic_sound_on);
            } else {
                ((ImageView) ((VideoReverseFragment) this.target).findView(ViewIds.imgSound)).setImageResource(R.drawable.ic_sound_off);
            }
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtVolume)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_toolbara));
            ((VideoReverseFragment) this.target).findView(ViewIds.viewVolume).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_toolbara));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtVolume)).setTypeface(null, 1);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTypeface(null, 0);
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtSpeed)).setTypeface(null, 0);
            ((VideoReverseFragment) this.target).findView(ViewIds.viewCut).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtCut)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((TextView) ((VideoReverseFragment) this.target).findView(ViewIds.txtSpeed)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            ((VideoReverseFragment) this.target).findView(ViewIds.viewSpeed).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorTextRv));
            // Only the volume container is made visible; the speed and cut panels are set to GONE.
            RelativeLayout relativeLayout5 = (RelativeLayout) ((VideoReverseFragment) this.target).findView(ViewIds.rlVolumeContainer);
            relativeLayout5.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout6 = (RelativeLayout) ((VideoReverseFragment) this.target).findView(ViewIds.layoutSpeeda);
            relativeLayout6.setVisibility(View.GONE);
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ((VideoReverseFragment) this.target).findView(ViewIds.clCutContainer);
            constraintLayout3.setVisibility(View.GONE);
            View findView7 = ((VideoReverseFragment) this.target).findView(ViewIds.viewCut);
            findView7.setVisibility(View.GONE);
            View findView8 = ((VideoReverseFragment) this.target).findView(ViewIds.viewSpeed);
            findView8.setVisibility(View.GONE);
            View findView9 = ((VideoReverseFragment) this.target).findView(ViewIds.viewVolume);
            findView9.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            // Back calls the fragment's static navigateUp and passes the fragment itself.
            VideoReverseFragment.navigateUp((VideoReverseFragment) this.target);
        } else {
            // Action values outside 0 to 4 reach throw null and raise a NullPointerException.
            throw null;
        }
    }
}
