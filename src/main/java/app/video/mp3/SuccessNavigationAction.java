package app.video.mp3;

import android.os.Bundle;

import com.telmevel.androidvideoeditor.R;

public final class SuccessNavigationAction extends d0.q.b.h implements d0.q.a.a<d0.k> {
    public final ActionHolder holder;

   public SuccessNavigationAction(ActionHolder holder) {
        super(0);
        this.holder = holder;
    }

    /**
     * Opens the success screen with the output file's absolute path in the bundle under the key
     * "KEY_MP3".
     */
    @Override
    public d0.k a() {
        d0.e[] pairArr = new d0.e[1];
        String absolutePath = holder.file.getAbsolutePath();
        pairArr[0] = new d0.e<>("KEY_MP3", absolutePath);
        Bundle bundle = y.a.a.a.a.g(pairArr);
        y.a.a.a.a.N(holder.owner.fragment).e(R.id.action_videoMp3Fragment_to_successFragment, bundle);
        return d0.k.a;
    }
}
