/*
 * Holds the root ConstraintLayout and four child views of the video preview cell as final fields.
 * The constructor passes the binding component, the root and the local field count to
 * ViewDataBinding and assigns each view from its parameter, so callers must pass the views in the
 * declared order. VideoPreviewItemBinding passes 0 local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPreviewItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivPreviewVideo;
    public final AppCompatImageView ivSelectedState;
    public final TextView tvVideoDuration;
    public final View viewOpacity;
    public VideoPreviewItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView ivPreviewVideo
        , AppCompatImageView ivSelectedState
        , TextView tvVideoDuration
        , View viewOpacity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivPreviewVideo = ivPreviewVideo;
        this.ivSelectedState = ivSelectedState;
        this.tvVideoDuration = tvVideoDuration;
        this.viewOpacity = viewOpacity;
    }
}
