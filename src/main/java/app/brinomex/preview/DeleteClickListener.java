/*
 * Handles a tap on the preview's delete control by showing a confirmation dialog. Choosing yes
 * deletes the file at the fragment's videoPath, then closes the dialog and navigates back; if the
 * delete fails, the dialog stays open and a toast is shown. Choosing no only dismisses the dialog.
 */
package app.brinomex.preview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;

    @Override
    public final void onClick(View v) {
        Context context = this.fragment.getContext();
        // getContext returns null once the fragment is detached, so a tap at that point does
        // nothing.
        if (context != null) {
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);

            dialog.setContentView(R.layout.custom_dialog_delete);
            TextView textNo = (TextView) dialog.findViewById(R.id.txtNoDelete);
            final TextView textYes = (TextView) dialog.findViewById(R.id.txtYesDelete);

            textNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    dialog.dismiss();

                }
            });

            textYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // File.delete returns false when the file is missing or cannot be removed, so
                    // the user can then retry or cancel from the same dialog.
                    if ((new File(fragment.videoPath)).delete()) {
                        dialog.dismiss();
                        fragment.navigateBack();
                    }

                    else {
                        Toast.makeText(App.Companion.getContext(), "Cannot delete video",
                                Toast.LENGTH_SHORT).show();
                    }

                }
            });
            dialog.show();

        }
    }

    public DeleteClickListener(PreviewFragment previewFragment) {
        fragment = previewFragment;
    }
}
