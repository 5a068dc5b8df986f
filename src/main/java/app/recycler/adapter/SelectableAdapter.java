/*
 * ItemAdapter variant whose rows also receive shared selection state: a selectable flag, an action
 * listener, the row position, three LiveData positions and a seek-bar callback. Because the
 * activity is set as lifecycle owner, rows observe the LiveData, so setting a position updates
 * every bound row without a rebind.
 */
package app.recycler.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import app.recycler.ItemAdapter;
import app.recycler.binder.ItemBinder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class SelectableAdapter<T> extends ItemAdapter<T> {
    public ItemActionListener itemListener;
    /**
     * Start values are -1 for selected and playing, and 0 for active.
     */
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);
    public MutableLiveData<Integer> playingPosition = new MutableLiveData<>(-1);
    public MutableLiveData<Integer> activePosition = new MutableLiveData<>(0);
    public Boolean selectable = false;

    public SeekBarBindingAdapter.OnProgressChanged extraBinder;

    public SelectableAdapter(ItemBinder<T> itemBinder, Collection<T> initialItems) {
        super(itemBinder, initialItems);
    }

    /**
     * Empty override, so attaching does not re-register the list callback. The callback added by
     * setItems stays in place until onDetachedFromRecyclerView removes it.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView drawerRecyclerList) {
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        // super binds the item and tags and runs executePendingBindings. The variables set after
        // that line apply on the next binding pass.
        super.bindViewHolder(viewHolder, position);
        // data binding variable ids of the item layouts
        viewHolder.binding.setVariable(10, selectable);
        viewHolder.binding.setVariable(13, this.itemListener);
        viewHolder.binding.setVariable(11, viewHolder.getAdapterPosition());
        viewHolder.binding.setVariable(5, selectedPosition);
        viewHolder.binding.setVariable(4, playingPosition);
        viewHolder.binding.setVariable(6, activePosition);
        viewHolder.binding.setVariable(19, extraBinder);

        Context context = viewHolder.itemView.getContext();
        // A lifecycle owner is set only when the context is an AppCompatActivity. Without one, the
        // LiveData variables are not observed.
        if (context instanceof AppCompatActivity)
            viewHolder.binding.setLifecycleOwner((AppCompatActivity)context);
    }


    public int getPlayingPosition() {
        // A LiveData value that is still null reads as -1.
        return playingPosition.getValue() != null ? playingPosition.getValue() : -1;
    }

    public void setSelectedPosition(int position) {
        selectedPosition.setValue(position);
    }


    public void setActivePosition(int position) {
        activePosition.setValue(position);
    }
}
