/*
 * Dialog button handler that discards the chosen background audio. It clears the app-wide selected
 * and playing music positions, stops the audio player, drops the audio file and flags, hides the
 * done marker, lets resetAudio finish the reset, and closes the dialog.
 */
package app.editor.playback;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.ui.binding.EditVideoBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPlayerListener implements DialogInterface.OnClickListener {
    public final EditVideoFragment activity;

    public ResetPlayerListener(EditVideoFragment activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Integer musicIndex = App.Companion.getInstance().selectedPosition;
        // A null position also counts as needing the reset; the null test comes first, so unboxing
        // for the -1 comparison cannot throw.
        if (musicIndex == null || musicIndex != -1) {
            App.Companion.getInstance().setSelectedPosition(-1);
        }
        Integer playingIndex = App.Companion.getInstance().playingPosition;
        if (playingIndex == null || playingIndex != -1) {
            App.Companion.getInstance().setPlayingPosition(-1);
        }
        if (this.activity.audioPlayer != null) {
            AppPlayer player = this.activity.audioPlayer;
            if (player != null) {
                player.stop();
            }
        }

        // Fields are cleared before resetAudio runs, and the dialog is dismissed only after all of
        // it.
        this.activity.hasAudio = false;
        this.activity.audioFile = null;
        EditVideoBindingBase binding = this.activity.binding;
        ImageView doneImage;
        if (binding != null && (doneImage = binding.doneImage) != null) {
            doneImage.setVisibility(View.GONE);
        }
        this.activity.resetAudio();
        dialog.dismiss();
    }
}
