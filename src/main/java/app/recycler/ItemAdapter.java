/*
 * Generic RecyclerView adapter that data-binds each item of an ObservableList into the layout
 * named by an ItemBinder. A callback registered on the list keeps the RecyclerView in step with
 * it. setItems swaps lists and notifies the removals and insertions, while attach and detach add
 * and remove the callback. Binding stores the item and its position as view tags, which the click
 * handlers read back and pass to the optional listeners.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collection;

import app.recycler.binder.ItemBinder;

public class ItemAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    public final ItemBinder<T> itemBinder;
    public ObservableList<T> items;
    /**
     * One forwarder is made per adapter and reused, so each removeOnListChangedCallback matches
     * the earlier add.
     */
    public final ListChangeForwarder<T> listCallback;
    public ItemClickListener<T> clickListener;
    public ItemLongClickListener<T> longClickListener;
    /**
     * Created from the first parent's context and reused for every later holder.
     */
    public LayoutInflater inflater;
    /**
     * Notified once when a holder is created, with position 0, and again after every bind.
     */
    public ViewHolderListener bindListener;

    public ItemAdapter(ItemBinder<T> itemBinder, Collection<T> initialItems) {
        this.itemBinder = itemBinder;
        this.listCallback = new ListChangeForwarder<>(this);
        // items is still null at this point, so no removal is notified for the initial list.
        this.setItems(initialItems);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the ItemBinder's single layout id, which RecyclerView passes back as
        // layoutId. The get still throws for a position outside the list.
        this.items.get(position);
        return itemBinder.layoutId;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(this.inflater, layoutId, parent, false);
        ItemAdapter.ItemViewHolder vh = new ItemAdapter.ItemViewHolder(binding);
        if (this.bindListener != null) {
            // The listener learns of the new holder with position 0 before any item is bound to
            // it.
            this.bindListener.onViewHolderBound(vh, 0);
        }

        return vh;
    }

    public void bindViewHolder(ItemAdapter.ItemViewHolder viewHolder, int position) {
        T item = this.items.get(position);
        viewHolder.binding.setVariable(this.itemBinder.variableId, item);
        // Tag keys -124 and -129 pair with the getTag calls in onClick and onLongClick; changing
        // one side alone breaks the clicks.
        viewHolder.binding.getRoot().setTag(-124, item);
        // The position tag holds getAdapterPosition as it was at bind time, and onClick reports
        // that stored value.
        viewHolder.binding.getRoot().setTag(-129, viewHolder.getAdapterPosition());
        viewHolder.binding.getRoot().setOnClickListener(this);
        viewHolder.binding.getRoot().setOnLongClickListener(this);
        // Applies the new variable immediately, so the row shows this item before the listener
        // below runs.
        viewHolder.binding.executePendingBindings();
        if (this.bindListener != null) {
            this.bindListener.onViewHolderBound(viewHolder, position);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (this.items != null) {
            // Resumes forwarding list changes to this adapter; removing first avoids a double registration.
            this.items.removeOnListChangedCallback(this.listCallback);
            this.items.addOnListChangedCallback(this.listCallback);
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.items != null) {
            // Stops forwarding list changes once the adapter is no longer attached.
            this.items.removeOnListChangedCallback(this.listCallback);
        }

    }

    public void onClick(View v) {
        if (this.clickListener != null) {
            // The item and the position come from the tags written in bindViewHolder.
            T item = (T)v.getTag(-124);
            int currentIndex = ((Integer)v.getTag(-129)).intValue();
            this.clickListener.onItemClick(item, currentIndex);
        }

    }

    public boolean onLongClick(View v) {
        if (this.longClickListener != null) {
            T item = (T)v.getTag(-124);
            this.longClickListener.onItemLongClick(item);
            // Returning true consumes the long press. With no listener, false leaves it to the
            // view's normal handling.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ItemAdapter.ItemViewHolder)holder, position);
    }

    /**
     * Passing the same instance does nothing. An ObservableList is adopted directly: its full
     * range is notified as inserted before the callback is added. Any other collection is copied
     * into a new ObservableArrayList whose callback is registered before addAll, so the copy
     * reaches the adapter as an insert. Example: replacing a 3-item list with a plain 2-item list
     * notifies a removal of (0, 3), then an insertion of (0, 2). Null leaves no list and a count
     * of 0.
     */
    public void setItems(Collection<T> collection) {
        if (this.items != collection) {
            if (this.items != null) {
                this.items.removeOnListChangedCallback(this.listCallback);
                int count = this.items.size();
                this.notifyItemRangeRemoved(0, count);
            }

            if (collection instanceof ObservableList) {
                this.items = (ObservableList)collection;
                int count = this.items.size();
                this.notifyItemRangeInserted(0, count);
                this.items.addOnListChangedCallback(this.listCallback);
            } else if (collection != null) {
                this.items = new ObservableArrayList<>();
                ((ObservableArrayList)this.items).addOnListChangedCallback(this.listCallback);
                ((ObservableArrayList)this.items).addAll(collection);
            } else {
                this.items = null;
            }

        }
    }

    /**
     * Keeps the generated binding so that bind can set variables on the row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the adapter only weakly, so the list's callback does not keep the adapter alive. Once
     * the adapter is collected, every callback does nothing.
     */
    public static class ListChangeForwarder<T> extends ObservableList.OnListChangedCallback {
        public final WeakReference<ItemAdapter<T>> adapterRef;

        public ListChangeForwarder(ItemAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList sender) {
            RecyclerView.Adapter adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = this.adapterRef.get();
            if (adapter != null) {
                // A null payload makes RecyclerView rebind the whole range.
                adapter.notifyItemRangeChanged(positionStart, itemCount,null);
            }

        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }

        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }

        }
    }
}
