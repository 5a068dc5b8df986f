/*
 * Static binding helpers for image views. One loads a URL into the view through Glide, and the
 * other two pick a play or pause drawable from a nullable playing flag.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telmevel.androidvideoeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;

public final class ImageBindingsKt {

    public static final void loadImage(ImageView image, String url) {
        Intrinsics.checkNotNullParameter(image, "image");

        // If the load fails, Glide shows ic_error. thumbnail(0.5F) first shows a half-size copy,
        // caching with ALL stores both the source and the resized result, and centerCrop fills the
        // view before the request is started into it.
        RequestBuilder<Drawable> imgRequest = Glide.with(image).load(url);
        RequestBuilder<Drawable> errorRequest = imgRequest.error(R.drawable.ic_error);
        errorRequest = errorRequest.thumbnail(0.5F);
        errorRequest.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image);

    }

    public static final void setVideoPlayIcon(ImageView image, Boolean playing) {
        Intrinsics.checkNotNullParameter(image, "image");
        // Only Boolean.TRUE selects the pause drawable; FALSE and null both select play.
        image.setImageResource(Intrinsics.areEqual(playing, Boolean.TRUE) ? R.drawable.vc_ic_pause_video : R.drawable.vc_ic_play_video);
    }

    public static final void setMainPlayIcon(ImageView image, Boolean playing) {
        Intrinsics.checkNotNullParameter(image, "image");
        // Here TRUE selects ic_play_main, while FALSE and null select ic_pause_main.
        image.setImageResource(Intrinsics.areEqual(playing, Boolean.TRUE) ? R.drawable.ic_play_main : R.drawable.ic_pause_main);
    }
}
