/*
 * Full-screen progress dialog. While binding views it copies a GIF from the assets into the cache
 * directory, plays it from there, and wires a cancel button that dismisses the dialog and reports
 * onCancel to the listener. Callers then push progress through setPercent or a message through
 * setStatusText. Both write to the same percent text view, so whichever runs last is what shows.
 * The back key also reports onCancel.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.ViewIds;
import app.util.NavUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

public final class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading_ffmpeg;
    }

    @Override
    public void bindViews() {
        try {
            ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
            if (progressBar != null) {
                // Starts the bar empty each time the views are bound; after that only setPercent
                // moves it.
                progressBar.setProgress(0);
            }
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "$this$getFileFromAssets");
            String filename = "anim.gif";
            Intrinsics.checkNotNullParameter(filename, "filename");
            // The copy is stored in the cache directory under the asset's own name and is
            // rewritten on every bind.
            File file = new File(context.getCacheDir(), filename);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            AssetFileDescriptor descriptor = resources.getAssets().openFd(filename);
            Intrinsics.checkNotNullExpressionValue(descriptor, "resources.assets.openFd(filename)");
            // The buffer is sized from the descriptor's declared length, and one read must fill it
            // exactly. A shorter read ends in the IOException below, which the outer catch passes
            // on to the caller.
            int declaredLength = (int) descriptor.getDeclaredLength();
            byte[] bytes = new byte[declaredLength];
            FileInputStream autoCloseInputStream = descriptor.createInputStream();
            try {
                int read = autoCloseInputStream.read(bytes);
                if (read == declaredLength) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(bytes, 0, read);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            // closeFinally closes the stream and attaches any close failure to the
                            // write failure as suppressed, so the original error is the one
                            // thrown.
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                } else {
                    throw new IOException("Asset read failed");
                }
            } catch (Throwable th3) {
                try {
                    throw th3;
                } finally {
                    CloseableKt.closeFinally(autoCloseInputStream, th3);
                }
            }
            // Reached only on success, closing the input with no pending error.
            CloseableKt.closeFinally(autoCloseInputStream, null);
            GifImageView gifImageView = (GifImageView) findViewById(ViewIds.imgGif);
            Intrinsics.checkNotNullExpressionValue(gifImageView, "imgGif");
            GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
            String filePath = file.getPath();
            // The new drawable is decoded from the cached file, with the layout's current drawable
            // handed to the builder through with(). It is started at once, so the animation runs
            // while the dialog shows.
            GifDrawable gifDrawable2 = new GifDrawableBuilder().from(filePath).with(gifDrawable).build();
            ((GifImageView) findViewById(ViewIds.imgGif)).setImageDrawable(gifDrawable2);
            gifDrawable2.start();
            ImageClickAnimView imageClickAnimView = (ImageClickAnimView) findViewById(ViewIds.imgCancel);
            Intrinsics.checkNotNullExpressionValue(imageClickAnimView, "imgCancel");
            // Cancel handler: dismisses first, then calls onCancel on the listener when one is
            // set.
            final class DismissClick extends Lambda<Unit> implements Function1<View, Unit> {
                @Override
                public Unit invoke(View view) {
                    Intrinsics.checkNotNullParameter(view, "it");
                    LoadingDialog.this.dismiss();
                    DialogCallback dialogCallback = LoadingDialog.this.listener;
                    if (dialogCallback != null) {
                        dialogCallback.onCancel();
                    }
                    return Unit.INSTANCE;
                }

                public DismissClick() {
                    super(1);
                }
            }
            NavUtils.setOnSingleClickListener(imageClickAnimView, 0L, new DismissClick(), 1);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void afterBind() {

    }

    @SuppressLint("SetTextI18n")
    public final void setPercent(int i) {
        TextView textView = (TextView) findViewById(ViewIds.txtPercent);
        if (textView != null) {
            textView.setText(i + "%");
        }
        ProgressBar progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
    }

    public final void setStatusText(String str) {
        // Throws for null text. The view is blanked and then set; it is the same view setPercent
        // writes, so the next setPercent replaces the message.
        Intrinsics.checkNotNullParameter(str, "text");
        TextView tvStatus = (TextView) findViewById(ViewIds.txtPercent);
        if (tvStatus != null) {
            tvStatus.setText("");
        }
        TextView textView = (TextView) findViewById(ViewIds.txtPercent);
        Intrinsics.checkNotNullExpressionValue(textView, "txtPercent");
        textView.setText(str);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onCancel reaches the listener if one is set.
        super.onBackPressed();
        DialogCallback listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    // Passes any throwable on unchanged, without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
