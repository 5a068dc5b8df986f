package app.video.editor.crop.ui2;

import android.view.View;

import app.crop.ui2.CropAdapter;

public final class CropItemClickListener implements View.OnClickListener {
    public final CropAdapter.CropViewHolder host;

    public CropItemClickListener(CropAdapter.CropViewHolder holder) {
        this.host = holder;
    }

    @Override
    public final void onClick(View it) {
        // The selection is stored before the listener runs. Any exception from the item lookup or
        // the listener is swallowed, and the rows are redrawn either way.
        this.host.adapter.setSelectedPosition(this.host.getAdapterPosition());

        try {
            CropAdapter.OnCropSelectedListener l = this.host.adapter.listener;

            if (l != null) {
                l.onCropSelected(this.host.adapter.items.get(this.host.getAdapterPosition()).title, this.host.getAdapterPosition());
            }
        } catch (Exception e) {

        }
        this.host.adapter.notifyDataSetChanged();
    }
}
