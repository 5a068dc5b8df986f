/*
 * Click listener on an EditVideoFragment whose kind picks one of two actions. Kind 0 rewinds the
 * player and, when the output file exists on disk, asks in a yes/no dialog whether to remove the
 * song. Yes runs ResetPlayerListener and No runs the shared DismissDialogListener. Kind 1 pauses
 * and rewinds the player, releases the AppPlayer, and replaces the main container with a new
 * MusicFragment. Other kinds throw a NullPointerException.
 */
package app.editor.playback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.brinomex.music.MusicFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.BasePlayer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveSongClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public RemoveSongClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            SimpleExoPlayer player = ((EditVideoFragment) this.owner).player;
            if (player != null) {
                // Pauses and rewinds before leaving, so playback is stopped when the screen
                // changes.
                player.setPlayWhenReady(false);
            }
            // Reads the same player field again as a BasePlayer for seekTo.
            BasePlayer playerControl = ((EditVideoFragment) this.owner).player;
            if (playerControl != null) {
                playerControl.seekTo(0L);
            }
            AppPlayer appPlayer = ((EditVideoFragment) this.owner).appPlayer;
            if (appPlayer != null) {
                appPlayer.release();
            }
            FragmentManager fragmentManager = ((EditVideoFragment) this.owner).getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.framentMain, new MusicFragment());
            // Pushing onto the back stack lets Back return to the editor.
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }
        // The player rewinds whether or not the dialog appears.
        BasePlayer playerControl2 = ((EditVideoFragment) this.owner).player;
        if (playerControl2 != null) {
            playerControl2.seekTo(0L);
        }
        EditVideoFragment fragment = (EditVideoFragment) this.owner;
        File file = fragment.outputFile;
        // With no output file, or one missing from disk, only the rewind happens.
        if (file != null && file.exists()) {
            EditVideoFragment fragment2 = (EditVideoFragment) this.owner;
            // requireActivity throws if the fragment is no longer attached.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment2.requireActivity());
            builder.setTitle(R.string.remove_song);
            DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
            builder.setNegativeButton(R.string.no, dismissDialogListener);
            ResetPlayerListener resetPlayerListener = new ResetPlayerListener(fragment2);
            builder.setPositiveButton(R.string.yes, resetPlayerListener);
            Dialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            dialog.show();
        }
    }
}
