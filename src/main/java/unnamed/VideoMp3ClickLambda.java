/*
 * Kotlin-style click lambda that dispatches on a fixed mode to the owning fragment, casting owner
 * to VideoMp3Fragment on each click.
 */
package unnamed;

import android.view.View;

import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the video-to-MP3 screen. Mode 0 converts the selected video and mode 1 goes
 * back; owner must be a VideoMp3Fragment.
 */
public final class VideoMp3ClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object owner;

    /**
     * Arity 1 because invoke takes the clicked View, which the handler itself does not use.
     */
    public VideoMp3ClickLambda(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Unit invoke(View it) {
        switch (mode) {
            case 0: {
                VideoMp3Fragment fragment = (VideoMp3Fragment) owner;
                // The path is read from the fragment at click time; the fragment checks the audio
                // permission before converting.
                fragment.checkAudioPermissionAndConvert(fragment.videoPath);
                return Unit.INSTANCE;
            }
            case 1:
                VideoMp3Fragment.navigateBack((VideoMp3Fragment) owner);
                return Unit.INSTANCE;
            default:
                // Any unknown mode throws a NullPointerException.
                throw null;
        }
    }
}
