package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;

import app.ui.dialog.DeleteDialog;
import app.util.MediaType;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The preview toolbar clicks: mode 0 goes back, mode 1 asks to delete the previewed video (the
 * fragment's dialog callback then goes back), mode 2 shares it. Any other mode throws
 * NullPointerException.
 */
public final class PreviewClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object target;

    public PreviewClickAction(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Unit invoke(View view) {
        AlroLioPreviewVideoFragment fragment = (AlroLioPreviewVideoFragment) this.target;
        Context context = fragment.getContext();
        switch (this.mode) {
            case 0:
                AlroLioPreviewVideoFragment.navigateUp(fragment);
                return Unit.INSTANCE;
            case 1:
                DeleteDialog dialog = null;
                if (context != null) {
                    dialog = new DeleteDialog(context, fragment.videoPath, null, MediaType.VIDEO);
                    dialog.listener = fragment.playerListener;
                }
                fragment.adapter = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            case 2:
                if (context != null) {
                    // The authority must match the FileProvider declared for the app.
                    Uri uri = FileProvider.getUriForFile(context, "com.telmevel.androidvideoeditor.provider", new File(fragment.videoPath));
                    Intent intent = new Intent("android.intent.action.SEND").setType("video/*").putExtra("android.intent.extra.STREAM", uri);
                    // grant read access to the shared file
                    intent.addFlags(1);
                    context.startActivity(Intent.createChooser(intent, "Sharing"));
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
