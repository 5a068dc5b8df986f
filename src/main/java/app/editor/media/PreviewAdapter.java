/*
 * Binds a list of ImageItem paths to image rows, loading each path into the row's ImageView with
 * Glide, center-cropped.
 */
package app.editor.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

import app.ui.extract.ImageItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {


    /**
     * Read directly by bind and by the count, so callers must notify the adapter after changing
     * it.
     */
    public List<ImageItem> items = new ArrayList<>();
    public Context context;

    public PreviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, int position) {
        ImageItem imageItem = items.get(position);
        // Disk and memory caching are both off, so each bind loads the file again and a changed
        // file at the same path shows its new content.
        Glide.with(context).load(imageItem.path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into
                (holder.image);
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview, parent, false);
        return new PreviewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class PreviewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PreviewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgItem);
        }
    }
}
