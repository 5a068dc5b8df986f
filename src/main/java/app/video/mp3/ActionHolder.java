package app.video.mp3;

import com.telmevel.androidvideoeditor.videomp3.VideoMp3Fragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The step that runs once the MP3 is written: file is the output, and owner leads back to the
 * screen for SuccessNavigationAction and SubscriptionCheckRunnable.
 */
public abstract class ActionHolder extends Lambda<Unit> implements Function0<Unit> {
    public final Owner owner;
    public final File file;

    public ActionHolder(VideoMp3Fragment fragment, File file) {
        super(0);
        this.owner = new Owner(fragment);
        this.file = file;
    }

    /**
     * The conversion callback's side: the screen it reports to.
     */
    public static final class Owner {
        public final VideoMp3Fragment fragment;

        public Owner(VideoMp3Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
