/*
 * Opens a preview of a saved video from VideoSavedCallback. Every entry of the parent back stack
 * is popped, then an AlroLioPreviewVideoFragment replaces R.id.container and is added to the back
 * stack. That fragment carries the absolute path of the callback's file under
 * KEY_PREVIEW_VIDEO_STUDIO. The steps match ShowPreviewAfterExportAction, differing only in where
 * the file comes from.
 */
package app.editvideo.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPreviewVideoAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoSavedCallback owner;

    public ShowPreviewVideoAction(VideoSavedCallback callback) {
        super(0);
        this.owner = callback;
    }

    @Override // d0.q.a.a
    public Unit invoke() {
        FragmentManager manager = this.owner.outer.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "manager");
        // The count is fixed before the loop because the pops run only later, when the manager
        // executes its queued operations.
        int count = manager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            manager.popBackStack();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment alroLioPreviewVideoFragment = new AlroLioPreviewVideoFragment();
        // Passing the path as arguments keeps it with the fragment, since arguments are restored
        // when the system recreates it.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PREVIEW_VIDEO_STUDIO", this.owner.file.getAbsolutePath());
        alroLioPreviewVideoFragment.setArguments(bundle);
        transaction.replace(R.id.container, alroLioPreviewVideoFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        return Unit.INSTANCE;
    }
}
