package app.crop.ui;

import com.telmevel.androidvideoeditor.videocrop.ui.VideoCropFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The step that runs once the cropped file is scanned: file is the output, and parent leads back
 * to the screen for NavigateToPreviewAction and SubscriptionPromptTask.
 */
public abstract class OuterHolder extends Lambda<Unit> implements Function0<Unit> {
    public final Parent parent;
    public final File file;

    public OuterHolder(VideoCropFragment fragment, File file) {
        super(0);
        this.parent = new Parent(fragment);
        this.file = file;
    }

    /**
     * The crop callback's side: the screen it reports to.
     */
    public static final class Parent {
        public final VideoCropFragment fragment;

        public Parent(VideoCropFragment fragment) {
            this.fragment = fragment;
        }
    }
}
