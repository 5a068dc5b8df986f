package app.recycler.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import app.recycler.ItemAdapter;
import app.recycler.binder.ItemBinder;
import z.b.k.h;
import z.q.r;

public class SelectableAdapter<T> extends ItemAdapter<T> {
    public ItemActionListener itemListener;
    /**
     * A position of -1 means none; activePosition starts at 0.
     */
    public r<Integer> selectedPosition = new r<>(-1);
    public r<Integer> playingPosition = new r<>(-1);
    public r<Integer> activePosition = new r<>(0);
    public Boolean selectable = false;

    public z.l.p.b extraBinder;

    public SelectableAdapter(ItemBinder<T> itemBinder, Collection<T> initialItems) {
        super(itemBinder, initialItems);
    }

    @Override
    public void i(RecyclerView drawerRecyclerList) {
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        // The base binding already sets the item, click tags and listeners; these variables are
        // added afterwards.
        super.bindViewHolder(viewHolder, position);
        // data binding variable ids of the item layouts
        viewHolder.binding.y(10, selectable);
        viewHolder.binding.y(13, this.itemListener);
        viewHolder.binding.y(11, viewHolder.e());
        viewHolder.binding.y(5, selectedPosition);
        viewHolder.binding.y(4, playingPosition);
        viewHolder.binding.y(6, activePosition);
        viewHolder.binding.y(19, extraBinder);

        Context context = viewHolder.a_5.getContext();
        if (context instanceof h)
            viewHolder.binding.x((h)context);
    }


    public int getPlayingPosition() {
        // An unset value is reported as -1, the same as no playing row.
        return playingPosition.d() != null ? playingPosition.d() : -1;
    }

    public void setSelectedPosition(int position) {
        selectedPosition.i(position);
    }


    public void setActivePosition(int position) {
        activePosition.i(position);
    }
}
