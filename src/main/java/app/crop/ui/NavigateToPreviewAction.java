package app.crop.ui;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;

import d0.k;
import d0.q.a.a;
import d0.q.b.h;

/**
 * Opens the preview screen with the output file's absolute path under KEY_PREVIEW_VIDEO_STUDIO.
 */
public final class NavigateToPreviewAction extends h implements a<k> {
    public final OuterHolder outerHolder;

    @Override
    public k a() {
        // Navigation comes first. f1() must return a MainActivity or the cast throws.
        y.a.a.a.a.N(this.outerHolder.parent.fragment).e(R.id.action_videoCropFragment_to_alroLioPreviewVideoFragment, y.a.a.a.a.g(
                new d0.e[]{new d0.e<>("KEY_PREVIEW_VIDEO_STUDIO", this.outerHolder.file.getAbsolutePath())}));
        ((MainActivity)this.outerHolder.parent.fragment.f1()).runOnUiThread((Runnable)(new SubscriptionPromptTask(this)));
        return k.a;
    }

    public NavigateToPreviewAction(OuterHolder outerHolder) {
        super(0);
        this.outerHolder = outerHolder;
    }
}
