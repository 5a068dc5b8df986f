package app.video.editor.crop.ui2;

import android.view.View;

public final class CropItemClickListener implements View.OnClickListener {
    public final CropAdapter.CropViewHolder host;

    public CropItemClickListener(CropAdapter.CropViewHolder holder) {
        this.host = holder;
    }

    @Override
    public final void onClick(View it) {
        // The selection is stored before the listener runs. Any exception from the item lookup or
        // the listener is swallowed, and the dialog is dismissed either way.
        this.host.adapter.selectedPosition = this.host.e();

        try {
            CropAdapter.OnCropSelectedListener l = this.host.adapter.listener;

            if (l != null) {
                l.onCropSelected(this.host.adapter.items.get(this.host.e()).title, this.host.e());
            }
        } catch (Exception e) {

        }
        this.host.adapter.dialog.dismiss();
    }
}
