package app.editor.playback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer;

import app.brinomex.music.MusicFragment;
import f.j.b.b.g0_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 1 stops playback and opens the music picker; kind 0 asks before removing the added song.
 */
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
                // Any other kind throws NullPointerException.
                throw null;
            }
            // The same player field is read twice under two types; each read is null-checked on
            // its own.
            g0_2 player = ((EditVideoFragment) this.owner).player;
            if (player != null) {
                player.k0(false);
            }
            f.j.b.b.b playerControl = ((EditVideoFragment) this.owner).player;
            if (playerControl != null) {
                playerControl.G0(0L);
            }
            // Released before MusicFragment replaces this screen in R.id.framentMain.
            AppPlayer appPlayer = ((EditVideoFragment) this.owner).appPlayer;
            if (appPlayer != null) {
                appPlayer.release();
            }
            z.n.d.r fragmentManager = ((EditVideoFragment) this.owner).O();
            z.n.d.z_2 transaction = new z.n.d.a(fragmentManager);
            transaction.g(R.id.framentMain, new MusicFragment());
            transaction.c(null);
            transaction.d();
            return;
        }
        f.j.b.b.b playerControl2 = ((EditVideoFragment) this.owner).player;
        if (playerControl2 != null) {
            playerControl2.G0(0L);
        }
        EditVideoFragment fragment = (EditVideoFragment) this.owner;
        File file = fragment.outputFile;
        // The confirmation only appears when the output file exists on disk; otherwise the click
        // only seeks to 0.
        if (file != null && file.exists()) {
            EditVideoFragment fragment2 = (EditVideoFragment) this.owner;
            z.b.k.g.a builder = new z.b.k.g.a(fragment2.I0());
            AlertController.b titleParams = builder.a;
            titleParams.h = titleParams.a.getText(R.string.remove_song);
            // "No" uses the shared dismiss listener; "Yes" hands this fragment to
            // ResetPlayerListener.
            DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
            AlertController.b negativeParams = builder.a;
            negativeParams.k = negativeParams.a.getText(R.string.no);
            builder.a.l = dismissDialogListener;
            ResetPlayerListener resetPlayerListener = new ResetPlayerListener(fragment2);
            AlertController.b positiveParams = builder.a;
            positiveParams.i = positiveParams.a.getText(R.string.yes);
            builder.a.j = resetPlayerListener;
            Dialog dialog = builder.a();
            Intrinsics.e(dialog, "builder.create()");
            dialog.show();
        }
    }
}
