/*
 * Runs once a reverse has produced its output. It dismisses the fragment's progress dialog if one
 * exists, then navigates to the result screen and passes the output path in a bundle under the key
 * "REVERSE_OUTPUT".
 */
package app.reverse;

import android.app.Dialog;
import android.os.Bundle;

import com.telmevel.androidvideoeditor.R;

import extensions.NavUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final String outputPath;

    public final ReverseFinishCallback parent;

    public OpenResultAction(String path, ReverseFinishCallback callback) {
        super(0);
        this.outputPath = path;
        this.parent = callback;
    }

    @Override
    public Unit invoke() {
        // The dialog is read when the action runs, so a dialog created after this action was built
        // is still dismissed.
        Dialog dialog = this.parent.holder.fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        String path = this.outputPath;
        Bundle bundle = NavUtils.bundleOf(new Pair<>("REVERSE_OUTPUT", path));
        NavUtils.findNavController(this.parent.holder.fragment)
                .navigate(R.id.action_videoReverseFragment_to_resultReverseFragment, bundle);
        return Unit.INSTANCE;
    }

}
