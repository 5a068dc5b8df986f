/*
 * A RecyclerView adapter that lays the extracted frames side by side in one strip, with one
 * ImageView per bitmap from frames. A null frames list shows nothing.
 */
package app.editvideo.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

import java.util.List;

public class FrameStripAdapter extends RecyclerView.Adapter {

    public List<Bitmap> frames;

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FrameViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imgVideoEditVideo);
        }
    }

    public FrameStripAdapter(List<Bitmap> list) {
        this.frames = list;
    }

    @Override
    public int getItemCount() {
        List<Bitmap> list = this.frames;
        return list == null ? 0 : list.size();
    }

    /**
     * The cast means only holders made by onCreateViewHolder may be bound here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FrameViewHolder) holder).imageView.setImageBitmap(this.frames.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_load_image, viewGroup, false);
        int itemCount = getItemCount();
        // With no frames yet, the width is split as if ten were coming, matching the roughly ten
        // frames FrameExtractTask yields. A 1080 px strip gives 108 px per item either way.
        if (itemCount <= 0) {
            itemCount = 10;
        }
        // Frames share the strip width evenly
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Integer division drops the remainder, so 1000 px over 3 frames gives 333 px each,
        // leaving 1 px unused.
        layoutParams.width = viewGroup.getMeasuredWidth() / itemCount;
        return new FrameViewHolder(inflate);
    }
}
