/*
 * Observes the chosen share target and sends the cropped result video straight to it. Each change
 * carries a OnceValue whose take() yields the picked ResolveInfoItem. A null item, or an empty
 * path from the result view model's title value, ends the call without sharing.
 */
package app.crop.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.videocrop.ui.ResultCropFragment;

import app.lazy.OnceValue;
import app.resolve.ResolveInfoItem;

import java.io.File;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ShareResultObserver<T> implements Observer {
    public final ResultCropFragment fragment;

    @Override
    public void onChanged(Object o) {
        ResolveInfoItem it = (ResolveInfoItem)((OnceValue) o).take();
        if (it != null) {
            String string;
            String pathVideo = ResultCropFragment.viewModelOf(this.fragment).title.getValue();
            if (pathVideo != null) {
                string = pathVideo;
            } else
                string = "";
            Intrinsics.checkNotNullExpressionValue(string, "resultCropViewModel.videoPath.value ?: \"\"");
            if (!Intrinsics.areEqual(string, "")) {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                File excVideo = new File(string);
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(App.getContext(), "com.telmevel.androidvideoeditor.provider", excVideo) : Uri.fromFile(excVideo);
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.setType("video/*");
                ActivityInfo activityInfo = it.resolveInfo.activityInfo;
                // Taking the component from the resolved activity's package and class name opens
                // that one app directly, with no system chooser in between.
                shareIntent.setComponent(
                        new ComponentName(activityInfo.packageName, activityInfo.name));
                Context context = fragment.getContext();
                // getContext() returns null once the fragment is detached, and then nothing is
                // sent.
                if (context != null)
                    context.startActivity(shareIntent);
            }
        }
    }

    public ShareResultObserver(ResultCropFragment fragment) {
        this.fragment = fragment;
    }
}
