/*
 * Handles two kinds of tap on a VideoCropFragment: toggling playback through its PlayerController,
 * or opening the fragment's exit dialog.
 */
package unnamed;

import android.view.View;

import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import app.player.PlayerController;

public final class CropPlayClickListener implements View.OnClickListener {
    // 0: play/pause, 1: back
    public final int action;
    /**
     * Cast to VideoCropFragment in both branches, so it must be one for every action.
     */
    public final Object target;

    public CropPlayClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any action other than 0 or 1 reaches throw null, which raises a NullPointerException.
        if (this.action != 0) {
            if (this.action != 1) {
                throw null;
            }
            VideoCropFragment.showExitDialogOf((VideoCropFragment) this.target);
            return;
        }
        PlayerController playerController2 = ((VideoCropFragment) this.target).player;
        // Playback counts as running only when a player exists and will play when ready; otherwise
        // the click starts it and begins progress updates, and the updates start even when there
        // is no player.
        if (playerController2 == null || !playerController2.player.getPlayWhenReady()) {
            PlayerController playerController3 = ((VideoCropFragment) this.target).player;
            if (playerController3 != null) {
                playerController3.setPlayWhenReady(true);
            }
            ((VideoCropFragment) this.target).startProgressUpdates();
        } else {
            PlayerController playerController = ((VideoCropFragment) this.target).player;
            if (playerController != null) {
                playerController.setPlayWhenReady(false);
            }
        }
    }
}
