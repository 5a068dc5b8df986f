/*
 * A click listener for rows of a VideoSelectAdapter, with the action chosen by mode. Mode 0
 * reports the clicked file's absolute path through the adapter's clickCallback, then moves the
 * single selected flag from the old row to the clicked row. Mode 1 deletes the row's entry from
 * the adapter's videos list and shifts selectedPosition so that it still points at a valid entry.
 * If the deleted row was the selected one, mode 1 also selects a neighbour and reports that
 * neighbour's path. It then tells removeCallback the removed position and refreshes the adapter.
 * The listener changes the adapter's fields in place, so the adapter and the listener share the
 * selection state.
 */
package unnamed;

import android.view.View;

import app.callback.PathCallback;
import app.music.MusicFile;
import app.music.editor.VideoSelectAdapter;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileListener implements View.OnClickListener {
    /**
     * 0 selects the clicked row and 1 deletes it; any other value makes onClick throw.
     */
    public final int mode;
    public final Object adapter;
    /**
     * item is a File in mode 0 and a MusicFile in mode 1. holder is the row's
     * VideoSelectViewHolder, and its adapter position is read at click time.
     */
    public final Object item;
    public final Object holder;

    public DeleteFileListener(int mode, Object adapter, Object item, Object holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PathCallback pathCallback = ((VideoSelectAdapter) this.adapter).clickCallback;
                String absolutePath = ((File) this.item).getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                pathCallback.onPath(absolutePath);
                ((VideoSelectAdapter) this.adapter).videos.get(((VideoSelectAdapter) this.adapter).selectedPosition).selected = false;
                // selectedPosition still names the old row at this point, so this refresh redraws
                // the row that was just unflagged. Only after that does the position move to the
                // holder's row, which is then flagged and refreshed.
                VideoSelectAdapter videoSelectAdapter = (VideoSelectAdapter) this.adapter;
                videoSelectAdapter.notifyItemChanged(videoSelectAdapter.selectedPosition);
                ((VideoSelectAdapter) this.adapter).selectedPosition = ((VideoSelectAdapter.VideoSelectViewHolder) this.holder).getAdapterPosition();
                ((VideoSelectAdapter) this.adapter).videos.get(((VideoSelectAdapter) this.adapter).selectedPosition).selected = true;
                VideoSelectAdapter videoSelectAdapter2 = (VideoSelectAdapter) this.adapter;
                videoSelectAdapter2.notifyItemChanged(videoSelectAdapter2.selectedPosition);
                return;
            case 1:
                ((VideoSelectAdapter) this.adapter).videos.remove((MusicFile) this.item);
                // A deleted row above the selection moves the selected entry up by one, so the
                // index follows it. For example, with selection at 4, deleting row 2 gives 3.
                // Deleting a row below the selection leaves the index unchanged.
                if (((VideoSelectAdapter.VideoSelectViewHolder) this.holder).getAdapterPosition() < ((VideoSelectAdapter) this.adapter).selectedPosition) {
                    ((VideoSelectAdapter) this.adapter).selectedPosition--;
                } else if (((VideoSelectAdapter.VideoSelectViewHolder) this.holder).getAdapterPosition() == ((VideoSelectAdapter) this.adapter).selectedPosition) {
                    // Deleting the selected row moves the selection to the row before it. If row 0
                    // was deleted, the selection stays at 0, where the next row has slid in.
                    if (((VideoSelectAdapter) this.adapter).selectedPosition > 0) {
                        ((VideoSelectAdapter) this.adapter).selectedPosition--;
                    } else {
                        ((VideoSelectAdapter) this.adapter).selectedPosition = 0;
                    }
                    // The new selection is flagged and its path reported only when entries remain.
                    // A list emptied by this delete is therefore never indexed.
                    if (((VideoSelectAdapter) this.adapter).videos.size() > 0) {
                        ((VideoSelectAdapter) this.adapter).videos.get(((VideoSelectAdapter) this.adapter).selectedPosition).selected = true;
                        VideoSelectAdapter videoSelectAdapter3 = (VideoSelectAdapter) this.adapter;
                        videoSelectAdapter3.clickCallback.onPath(videoSelectAdapter3.videos.get(videoSelectAdapter3.selectedPosition).path);
                    }
                }
                ((VideoSelectAdapter) this.adapter).removeCallback.removeItem(((VideoSelectAdapter.VideoSelectViewHolder) this.holder).getAdapterPosition());
                ((VideoSelectAdapter) this.adapter).notifyItemRangeRemoved(((VideoSelectAdapter.VideoSelectViewHolder) this.holder).getAdapterPosition(), 1);
                ((VideoSelectAdapter) this.adapter).notifyDataSetChanged();
                return;
            default:
                // Any mode other than 0 or 1 ends here with a NullPointerException.
                throw null;
        }
    }
}
