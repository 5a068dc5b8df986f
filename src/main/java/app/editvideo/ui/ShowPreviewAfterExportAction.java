/*
 * Replaces the screen with a preview of the exported file. It empties the parent back stack, then
 * shows an AlroLioPreviewVideoFragment in R.id.container with the file's absolute path under
 * KEY_PREVIEW_VIDEO_STUDIO. ExportVideoAction invokes it directly only while the fragment is
 * resumed and defers it otherwise.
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

public final class ShowPreviewAfterExportAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExportVideoAction action;

    public ShowPreviewAfterExportAction(ExportVideoAction exportVideoAction) {
        super(0);
        this.action = exportVideoAction;
    }

    @Override // d0.q.a.a
    public Unit invoke() {
        FragmentManager manager = this.action.owner.outer.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "manager");
        // The count is read once before popping because popBackStack is asynchronous and the count
        // would not drop inside the loop. With three entries, three pops are queued.
        int count = manager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            manager.popBackStack();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment alroLioPreviewVideoFragment = new AlroLioPreviewVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PREVIEW_VIDEO_STUDIO", this.action.outputFile.getAbsolutePath());
        alroLioPreviewVideoFragment.setArguments(bundle);
        transaction.replace(R.id.container, alroLioPreviewVideoFragment);
        transaction.addToBackStack(null);
        // Committed after the pops are queued, so it runs once the stack has been emptied and
        // becomes the new first entry.
        transaction.commit();
        return Unit.INSTANCE;
    }
}
