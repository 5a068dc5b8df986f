package app.editvideo.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.preview.AlroLioPreviewVideoFragment;

import d0.k;
import d0.q.a.a;
import d0.q.b.h;

import z.n.d.r;
import z.n.d.z_2;

public final class ShowPreviewVideoAction extends h implements a<k> {
    public final VideoSavedCallback owner;

    public ShowPreviewVideoAction(VideoSavedCallback callback) {
        super(0);
        this.owner = callback;
    }

    @Override // d0.q.a.a
    public k a() {
        r manager = this.owner.outer.O();
        d0.q.b.g.e(manager, "manager");
        // Count is read once, so X() runs once per entry present at the start.
        int count = manager.J();
        for (int i = 0; i < count; i++) {
            manager.X();
        }
        z_2 transaction = new z.n.d.a(manager);
        Fragment alroLioPreviewVideoFragment = new AlroLioPreviewVideoFragment();
        Bundle bundle = new Bundle();
        // The preview receives the file path under KEY_PREVIEW_VIDEO_STUDIO.
        bundle.putString("KEY_PREVIEW_VIDEO_STUDIO", this.owner.file.getAbsolutePath());
        alroLioPreviewVideoFragment.N0(bundle);
        // The preview goes into R.id.container only after the stack has been popped.
        transaction.g(R.id.container, alroLioPreviewVideoFragment);
        transaction.c(null);
        transaction.d();
        return k.a;
    }
}
