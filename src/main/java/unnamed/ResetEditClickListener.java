/*
 * Applies a choice made in the music dialog of an EditVideoFragment by either dropping or keeping
 * the selected music, then restores the editing screen. Action 0 stops the audio player, clears
 * the selected item and the App-wide selected and playing positions, and brings back the add-music
 * controls. Action 1 marks the music as changed and in preview, and pauses the player instead of
 * stopping it. Both branches show the main layout, hide the music layout, dismiss the fragment's
 * dialog and end with refreshMusicState, all through the fragment's fields and binding.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.ui.binding.EditVideoBindingBase;
import app.editor.playback.EditVideoFragment;

public final class ResetEditClickListener implements View.OnClickListener {
    // 0: remove the chosen music, 1: keep the chosen music
    public final int action;
    /**
     * Cast to EditVideoFragment in both branches, so any other object fails with a
     * ClassCastException on the first click.
     */
    public final Object target;

    public ResetEditClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Reads action once and runs one branch; every step in a branch casts target again and reads
     * the binding afresh.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // The preview flag, player, selected item and App positions are all reset before any view
        // changes, so they already show no selection when refreshMusicState runs at the end.
        if (i == 0) {
            ImageView doneMusicImage;
            ImageView doneImage;
            TextView titleText;
            Button saveButton;
            RelativeLayout musicLayout;
            TextView songNameText;
            Button removeButton;
            Button changeButton;
            Button addButton;
            LinearLayout mainLayout;
            ((EditVideoFragment) this.target).isMusicPreview = false;
            // Stopped here, whereas action 1 only pauses; when there is no player this step is
            // skipped.
            AppPlayer appPlayer = ((EditVideoFragment) this.target).audioPlayer;
            if (appPlayer != null) {
                appPlayer.stop();
            }
            ((EditVideoFragment) this.target).selectedMusicItem = null;
            // Both App-wide positions are set to -1, a value no zero-based list index can equal.
            App.Companion.getInstance().setSelectedPosition(-1);
            App.Companion.getInstance().setPlayingPosition(-1);
            EditVideoFragment fragment = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase = fragment.binding;
            // Each view update is skipped when the binding is null or that view in it is null, so
            // with no binding a click still changes the fields and App positions, dismisses the
            // dialog and refreshes.
            if (!(editVideoBindingBase == null || (doneMusicImage = editVideoBindingBase.doneMusicImage) == null)) {
                doneMusicImage.setVisibility(View.GONE);
            }
            EditVideoFragment fragment2 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase2 = fragment2.binding;
            if (!(editVideoBindingBase2 == null || (doneImage = editVideoBindingBase2.doneImage) == null)) {
                doneImage.setVisibility(View.GONE);
            }
            EditVideoFragment fragment3 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase3 = fragment3.binding;
            if (!(editVideoBindingBase3 == null || (titleText = editVideoBindingBase3.titleEditText) == null)) {
                // Both branches reset the title to the edit_video string resource.
                titleText.setText(R.string.edit_video);
            }
            EditVideoFragment fragment4 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase4 = fragment4.binding;
            if (!(editVideoBindingBase4 == null || (saveButton = editVideoBindingBase4.saveEditButton) == null)) {
                saveButton.setVisibility(View.VISIBLE);
            }
            EditVideoFragment fragment5 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase5 = fragment5.binding;
            // Hides the music layout, and below it the song name and the remove and change
            // buttons, while the add button is shown again.
            if (!(editVideoBindingBase5 == null || (musicLayout = editVideoBindingBase5.relativeMusic) == null)) {
                musicLayout.setVisibility(View.GONE);
            }
            EditVideoFragment fragment6 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase6 = fragment6.binding;
            if (!(editVideoBindingBase6 == null || (songNameText = editVideoBindingBase6.songNameText) == null)) {
                songNameText.setVisibility(View.GONE);
            }
            EditVideoFragment fragment7 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase7 = fragment7.binding;
            if (!(editVideoBindingBase7 == null || (removeButton = editVideoBindingBase7.removeMusicButton) == null)) {
                removeButton.setVisibility(View.GONE);
            }
            EditVideoFragment fragment8 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase8 = fragment8.binding;
            if (!(editVideoBindingBase8 == null || (changeButton = editVideoBindingBase8.changeMusicButton) == null)) {
                changeButton.setVisibility(View.GONE);
            }
            EditVideoFragment fragment9 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase9 = fragment9.binding;
            if (!(editVideoBindingBase9 == null || (addButton = editVideoBindingBase9.addMusicButton) == null)) {
                addButton.setVisibility(View.VISIBLE);
            }
            EditVideoFragment fragment10 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase10 = fragment10.binding;
            if (!(editVideoBindingBase10 == null || (mainLayout = editVideoBindingBase10.mainLayout) == null)) {
                mainLayout.setVisibility(View.VISIBLE);
            }
            // Dismissed only after the views are updated; a null dialog is skipped.
            EditVideoFragment fragment11 = (EditVideoFragment) this.target;
            Dialog dialog = fragment11.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            EditVideoFragment fragment12 = (EditVideoFragment) this.target;
            // The fragment is passed both as receiver and as first argument, with 0 as the second;
            // action 1 makes the same call.
            fragment12.refreshMusicState(fragment12, 0);
        } else if (i == 1) {
            // Keeping the music sets both hasMusicChanges and isMusicPreview to true, and leaves
            // selectedMusicItem and the App positions as they are.
            ImageView doneMusicImage;
            ImageView doneImage;
            TextView titleText;
            Button saveButton;
            RelativeLayout musicLayout;
            LinearLayout mainLayout;
            ((EditVideoFragment) this.target).hasMusicChanges = true;
            ((EditVideoFragment) this.target).isMusicPreview = true;
            // Paused rather than stopped as in action 0; skipped when there is no player.
            AppPlayer appPlayer2 = ((EditVideoFragment) this.target).audioPlayer;
            if (appPlayer2 != null) {
                appPlayer2.pause();
            }
            EditVideoFragment fragment13 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase11 = fragment13.binding;
            // The done images become visible here, the reverse of action 0, which hides them.
            if (!(editVideoBindingBase11 == null || (doneMusicImage = editVideoBindingBase11.doneMusicImage) == null)) {
                doneMusicImage.setVisibility(View.VISIBLE);
            }
            EditVideoFragment fragment14 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase12 = fragment14.binding;
            if (!(editVideoBindingBase12 == null || (doneImage = editVideoBindingBase12.doneImage) == null)) {
                doneImage.setVisibility(View.VISIBLE);
            }
            EditVideoFragment fragment15 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase13 = fragment15.binding;
            if (!(editVideoBindingBase13 == null || (titleText = editVideoBindingBase13.titleEditText) == null)) {
                titleText.setText(R.string.edit_video);
            }
            EditVideoFragment fragment16 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase14 = fragment16.binding;
            if (!(editVideoBindingBase14 == null || (saveButton = editVideoBindingBase14.saveEditButton) == null)) {
                saveButton.setVisibility(View.VISIBLE);
            }
            EditVideoFragment fragment17 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase15 = fragment17.binding;
            // Unlike action 0, the song name and the remove, change and add buttons are not
            // touched, so they keep whatever visibility they had.
            if (!(editVideoBindingBase15 == null || (musicLayout = editVideoBindingBase15.relativeMusic) == null)) {
                musicLayout.setVisibility(View.GONE);
            }
            EditVideoFragment fragment18 = (EditVideoFragment) this.target;
            EditVideoBindingBase editVideoBindingBase16 = fragment18.binding;
            if (!(editVideoBindingBase16 == null || (mainLayout = editVideoBindingBase16.mainLayout) == null)) {
                mainLayout.setVisibility(View.VISIBLE);
            }
            EditVideoFragment fragment19 = (EditVideoFragment) this.target;
            Dialog dialog2 = fragment19.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            EditVideoFragment fragment20 = (EditVideoFragment) this.target;
            fragment20.refreshMusicState(fragment20, 0);
        } else {
            // Any action other than 0 or 1 reaches throw null and raises a NullPointerException.
            throw null;
        }
    }
}
