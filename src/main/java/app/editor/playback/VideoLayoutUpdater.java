/*
 * Sizes the video view to fit inside the player container while keeping the editor's aspect ratio.
 * It then applies that size to the GL surface, or rebuilds the surface when none exists. The
 * container's width and height are read when the task runs, so a container not yet measured gives
 * 0 for both.
 */
package app.editor.playback;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

import app.ui.binding.EditVideoBindingBase;

public final class VideoLayoutUpdater implements Runnable {

    public final EditVideoFragment editor;
    public final FrameLayout.LayoutParams params;

    @Override
    public final void run() {
        FrameLayout frameLayout;
        FrameLayout frameLayout2;
        int playerWidth = 0;
        EditVideoBindingBase editVideoBindingBase = editor.binding;
        if (!(editVideoBindingBase == null || (frameLayout2 = editVideoBindingBase.playerContainer) == null)) {
            playerWidth = frameLayout2.getWidth();
        }
        int playerHeight = 0;
        EditVideoBindingBase editVideoBindingBase2 = editor.binding;
        if (!(editVideoBindingBase2 == null || (frameLayout = editVideoBindingBase2.playerContainer) == null)) {
            playerHeight = frameLayout.getHeight();
        }
        // Each ratio is how far the aspect dimensions can scale along that axis, and the smaller
        // one limits the fit. For a 1080x1200 container and a 16x9 aspect, widthRatio is 67.5 and
        // heightRatio about 133.3. That gives width 1080 and height 607.
        float widthRatio = (((float) (playerWidth * 1)) * 1.0f) / editor.aspectWidth;
        float heightRatio = (((float) (playerHeight * 1)) * 1.0f) / editor.aspectHeight;
        // When width has more room, height is the limit. For a 1080x600 container and a 9x16
        // aspect, the ratios are 120 and 37.5, giving height 600 and width 337.
        if (widthRatio > heightRatio) {
            params.width = (int) (editor.aspectWidth * heightRatio);
            params.height = playerHeight;
        } else {
            params.width = playerWidth;
            params.height = (int) (editor.aspectHeight * widthRatio);
        }
        GLSurfaceView gLSurfaceView = editor.glView;
        if (gLSurfaceView != null) {
            gLSurfaceView.setLayoutParams(params);
            return;
        }
        // With no GL view, the container's children are removed before setupGlView runs.
        EditVideoBindingBase editVideoBindingBase3 = editor.binding;
        if (!(editVideoBindingBase3 == null || (frameLayout = editVideoBindingBase3.playerContainer) == null)) {
            frameLayout.removeAllViews();
        }
        editor.setupGlView();
    }

    public VideoLayoutUpdater(EditVideoFragment editVideoFragment, FrameLayout.LayoutParams layoutParams) {
        this.editor = editVideoFragment;
        this.params = layoutParams;
    }
}
