package app.reverse;

import com.telmevel.androidvideoeditor.videoreverse.VideoReverseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The step that runs once the reversed video is written. OpenResultAction and DeferredUpdate reach
 * the screen through holder.
 */
public abstract class ReverseFinishCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Holder holder;

    public ReverseFinishCallback(VideoReverseFragment fragment) {
        super(0);
        this.holder = new Holder(fragment);
    }

    /**
     * The encode callback's side: the screen the job reports to.
     */
    public static final class Holder {
        public final VideoReverseFragment fragment;

        public Holder(VideoReverseFragment fragment) {
            this.fragment = fragment;
        }
    }
}
