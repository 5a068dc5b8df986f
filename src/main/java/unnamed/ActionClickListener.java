package unnamed;

import android.content.Context;
import android.view.View;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import app.preview.model.ItemShare;
import app.ui.dialog.DeleteDialog;
import app.util.MediaType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The studio toolbar clicks: mode 0 is back and mode 2 leaves selection mode, both through
 * handleBack; mode 1 asks to delete every selected file. Any other mode throws
 * NullPointerException.
 */
public final class ActionClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object target;

    public ActionClickListener(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Unit invoke(View view) {
        switch (this.mode) {
            case 0:
            case 2:
                AlroLioFragment.access$handleBack((AlroLioFragment) this.target);
                return Unit.INSTANCE;
            case 1:
                AlroLioFragment fragment = (AlroLioFragment) this.target;
                // Playback stops first so no selected file is in use while it is deleted.
                fragment.stopPlayback();
                ArrayList<String> paths = new ArrayList<>();
                for (ItemShare item : AlroLioFragment.getViewModelOf(fragment).selectedFiles) {
                    paths.add(item.path);
                }
                // An empty path makes DeleteDialog delete the list; the type follows the shown tab,
                // as in AlroLioClickHandler.
                MediaType type = Boolean.TRUE.equals(AlroLioFragment.getViewModelOf(fragment).isEmpty.getValue()) ? MediaType.VIDEO : MediaType.MP3;
                Context context = fragment.getContext();
                DeleteDialog dialog = null;
                if (context != null) {
                    dialog = new DeleteDialog(context, "", paths, type);
                    dialog.listener = fragment.selectionListener;
                }
                fragment.itemDialog = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
