/*
 * When the success screen's MediaPlayer finishes, swaps the imvplay image to the play icon; the
 * view is looked up on each call and skipped when absent.
 */
package app.video.mp3;

import android.media.MediaPlayer;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;
import com.telmevel.androidvideoeditor.videomp3.SuccessFragment;

import app.base.ViewIds;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SuccessFragment fragment;


   public PlayerCompletionListener(SuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        ImageClickAnimView imvplay = (ImageClickAnimView) fragment.findChildView(ViewIds.imvplay);
        if (imvplay != null) {
            imvplay.setImageResource(R.drawable.vc_ic_play_c);
        }
    }
}
