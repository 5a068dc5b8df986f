/*
 * Shares the previewed video through the system chooser. It turns the fragment's videoPath into a
 * content URI through FileProvider with a fixed authority, attaches that URI as the send stream
 * with a video MIME type, and starts the chooser from the application context.
 */
package app.brinomex.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telmevel.androidvideoeditor.App;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareVideoHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final PreviewFragment fragment;

    @Override
    public Unit invoke(View it) {
        String path = fragment.videoPath;
        // A null videoPath throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(path);
        Uri imageUri = FileProvider.getUriForFile(App.Companion.getContext(), "com.telmevel.androidvideoeditor.provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        intent.putExtra("android.intent.extra.STREAM", imageUri);
        intent.setType("video/*");
        intent.addFlags(1);
        // The application context is not an activity, so the chooser has to be started with
        // FLAG_ACTIVITY_NEW_TASK.
        App.Companion.getContext().startActivity(Intent.createChooser(intent, "Share image File")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }

    public ShareVideoHandler(PreviewFragment previewFragment) {
        super(1);
        fragment = previewFragment;
    }
}
