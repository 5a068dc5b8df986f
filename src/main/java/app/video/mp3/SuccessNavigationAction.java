/*
 * A Kotlin no-argument lambda that navigates from the video-to-MP3 screen to the success screen.
 * It passes the absolute path of holder.file under the key KEY_MP3 in the argument bundle.
 */
package app.video.mp3;

import android.os.Bundle;

import com.telmevel.androidvideoeditor.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.NavUtils;

public final class SuccessNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    public final ActionHolder holder;

   public SuccessNavigationAction(ActionHolder holder) {
        // Arity 0 matches Function0, and invoke returns Unit.INSTANCE as a Unit-returning lambda
        // must.
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        Pair[] pairArr = new Pair[1];
        String absolutePath = holder.file.getAbsolutePath();
        pairArr[0] = new Pair<>("KEY_MP3", absolutePath);
        Bundle bundle = NavUtils.bundleOf(pairArr);
        NavUtils.findNavController(holder.owner.fragment).navigate(R.id.action_videoMp3Fragment_to_successFragment, bundle);
        return Unit.INSTANCE;
    }
}
