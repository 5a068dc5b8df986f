/*
 * Handles a tap on the crop button: pauses the fragment's player, then, unless a save is already
 * running, marks saving as started, stores the crop rectangle in real-size coordinates and starts
 * the output job. The video's rotation metadata chooses between the fragment's encodeVideo and
 * cropVideo paths, with cropVideo as the fallback whenever reading or acting on that metadata
 * fails.
 */
package app.crop.ui;

import android.media.MediaMetadataRetriever;
import android.view.View;

import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;
import com.telmevel.androidvideoeditor.videocrop.view.CropVideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.base.ViewIds;
import app.player.PlayerController;

import java.io.File;
import java.io.IOException;

public final class CropButtonClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoCropFragment fragment;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PlayerController playerController = fragment.player;
        if (playerController != null) {
            playerController.setPlayWhenReady(false);
        }

        // Only an exact false starts a save. A second tap while the state is true, or a state that
        // is still null, does nothing, which keeps one job running at a time.
        if (Intrinsics.areEqual(fragment.getCropViewModel().savingState.getValue(), false)) {
            VideoCropFragment target = fragment;
            // This handler never sets the flag back to false, so later taps stay ignored until
            // something else resets it.
            target.getCropViewModel().savingState.setValue(true);
            target = this.fragment;
            View cropView = fragment.findCachedView(ViewIds.cropVideoView);
            // The rectangle is stored on the fragment before any branch runs, so encodeVideo,
            // cropVideo and the fallback all see the same crop.
            target.cropRect = ((CropVideoView)cropView).getRealSizeCropRect();

            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            try {
                metaRetriever.setDataSource(fragment.videoPath);
                String rotation = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                Intrinsics.checkNotNull(rotation);
                // Example: a rotation string "90" gives 90 and takes the encodeVideo path; "0"
                // gives 0, and non-numeric text gives null, and both crop directly.
                Integer videoRotation = StringsKt.toIntOrNull(rotation);
                if (videoRotation != null && videoRotation != 0) {
                    fragment.encodeVideo(fragment.videoPath);
                } else {
                    fragment.cropVideo(new File(fragment.videoPath), fragment.cropRect);
                }
            } catch (Exception e) {
                try {
                    fragment.cropVideo(new File(fragment.videoPath), fragment.cropRect);
                } catch (IOException ioe) {
                    // invoke cannot declare it; it goes on unchecked
                    throw new RuntimeException(ioe);
                }
            } finally {
                try {
                    // Runs on every path, so the retriever's native resources are freed even when
                    // the crop throws.
                    metaRetriever.release();
                } catch (IOException e) {
                    // newer platforms declare release() as throwing; nothing is left to release then
                }
            }
        }

        return Unit.INSTANCE;
    }

    public CropButtonClick(VideoCropFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
