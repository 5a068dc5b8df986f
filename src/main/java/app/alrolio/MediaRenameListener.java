/*
 * Receives results from the rename dialog for a studio audio item. Only a completed rename acts,
 * by reloading the MP3 list through the studio view model so the new name appears; accept and
 * cancel do nothing.
 */
package app.alrolio;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import app.ui.dialog.RenameDialog.RenameListener;
import app.studio.viewmodel.GetStudioMp3sErrorHandler;
import app.studio.viewmodel.LoadStudioMp3sCoroutine;
import app.studio.viewmodel.StudioViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRenameListener implements RenameListener {
    public final AlroLioFragment fragment;

    public MediaRenameListener(final AlroLioFragment fragment, final String path) {
        this.fragment = fragment;
    }

    @Override
    public void onAccept() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRenamed(final String newName) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        // reload the studio MP3 list after a rename
        final StudioViewModel viewModel = AlroLioFragment.getViewModelOf(this.fragment);
        // LoadStudioMp3sCoroutine does the reload; if it fails, GetStudioMp3sErrorHandler sets the
        // view model's loading flag back to FALSE.
        viewModel.launch(new LoadStudioMp3sCoroutine(viewModel, null), new GetStudioMp3sErrorHandler(viewModel, null));
    }
}
