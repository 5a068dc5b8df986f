/*
 * RecyclerView adapter that shows one bitmap per row, each in the image view of an
 * item_edit_load_image layout.
 */
package app.editor.playback;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

import java.util.List;

public class BitmapAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so a caller that changes this list must notify the adapter itself. May be
     * null, in which case getItemCount reports 0 and no row is ever bound.
     */
    public List<Bitmap> bitmaps;

    public class BitmapViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public BitmapViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row only sets the bitmap.
            thumbnail = (ImageView) view.findViewById(R.id.imgVideoEditVideo);
        }
    }

    public BitmapAdapter(List<Bitmap> list) {
        this.bitmaps = list;
    }

    @Override
    public int getItemCount() {
        List<Bitmap> list = this.bitmaps;
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_load_image, viewGroup, false);
        return new BitmapViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BitmapViewHolder) holder).thumbnail.setImageBitmap(this.bitmaps.get(i));
    }
}
