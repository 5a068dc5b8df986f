/*
 * Runs after an output file is ready. It navigates from the crop screen to the preview screen,
 * passing the file's absolute path under "KEY_PREVIEW_VIDEO_STUDIO". It then queues a
 * SubscriptionPromptTask on the host activity's UI thread.
 */
package app.crop.ui;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NavUtils;

public final class NavigateToPreviewAction extends Lambda<Unit> implements Function0<Unit> {
    public final OuterHolder outerHolder;

    @Override
    public Unit invoke() {
        // Navigation happens before the prompt task is queued, so that task runs with the preview
        // screen already requested.
        NavUtils.findNavController(this.outerHolder.parent.fragment).navigate(R.id.action_videoCropFragment_to_alroLioPreviewVideoFragment, NavUtils.bundleOf(
                new Pair[]{new Pair<>("KEY_PREVIEW_VIDEO_STUDIO", this.outerHolder.file.getAbsolutePath())}));
        ((MainActivity)this.outerHolder.parent.fragment.hostActivity()).runOnUiThread((Runnable)(new SubscriptionPromptTask(this)));
        return Unit.INSTANCE;
    }

    public NavigateToPreviewAction(OuterHolder outerHolder) {
        super(0);
        this.outerHolder = outerHolder;
    }
}
