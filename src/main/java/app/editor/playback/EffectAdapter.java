/*
 * RecyclerView adapter for effect entries. Each row shows an image resource, a title, a badge on
 * the first row only, and a border when the entry's done flag is set. The done flags are the
 * selection state: selectedIndex points at the flagged row, and a tap clears the old row, flags
 * the new one and redraws both. selectEffect flags a row without clearing any other. A listener
 * must be assigned before any row is tapped.
 */
package app.editor.playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

import app.music.TrackInfo;

import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter {
    public List<TrackInfo> effects;
    public OnEffectSelectedListener listener;
    /**
     * Starts at 0, so if selectEffect was never called, the first tap clears row 0's flag.
     */
    public int selectedIndex;

    public interface OnEffectSelectedListener {
        void onSelected(int i);
    }

    public EffectAdapter(List<TrackInfo> list) {
        this.effects = list;
    }

    @Override
    public int getItemCount() {
        return this.effects.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect, viewGroup, false);
        return new EffectViewHolder(inflate);
    }

    public void onItemClick(EffectViewHolder effectViewHolder, View view) {
        // A holder that is being removed or is not yet laid out reports NO_POSITION; ignoring the
        // tap keeps the list from being read at index -1.
        if (effectViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The listener hears about the tap before the flags move; a null listener throws here.
        this.listener.onSelected(effectViewHolder.getAdapterPosition());
        // Example: with row 2 selected, tapping row 5 clears and redraws row 2, sets selectedIndex
        // to 5, then flags and redraws row 5.
        this.effects.get(this.selectedIndex).done = false;
        notifyItemChanged(this.selectedIndex);
        int position = effectViewHolder.getAdapterPosition();
        this.selectedIndex = position;
        this.effects.get(position).done = true;
        notifyItemChanged(this.selectedIndex);
    }

    public void selectEffect(int i) {
        this.selectedIndex = i;
        this.effects.get(i).done = true;
        // Redraws only row i.
        notifyItemRangeChanged(i, 1, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
        TrackInfo trackInfo = this.effects.get(i);
        // The entry's id is used directly as a drawable resource id.
        effectViewHolder.imageView.setImageResource(trackInfo.id);
        effectViewHolder.labelView.setText(trackInfo.title);
        // The badge depends on the holder's adapter position being 0, not on the bound index i.
        if (effectViewHolder.getAdapterPosition() == 0) {
            effectViewHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            effectViewHolder.badgeView.setVisibility(View.GONE);
        }
        if (trackInfo.done) {
            effectViewHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            effectViewHolder.borderView.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind; it reads the holder's position at click time, so it
        // follows items that have moved.
        effectViewHolder.itemView.setOnClickListener(view -> onItemClick(effectViewHolder, view));
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView badgeView;
        public ImageView borderView;
        public ImageView imageView;
        public TextView labelView;

        public EffectViewHolder(View view) {
            super(view);
            borderView = (ImageView) view.findViewById(R.id.imgBor);
            imageView = (ImageView) view.findViewById(R.id.imgEffect);
            labelView = (TextView) view.findViewById(R.id.txtItemEffect);
            badgeView = (ImageView) view.findViewById(R.id.imgNotEffect);
        }
    }
}
