package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collection;

import app.recycler.binder.ItemBinder;
import z.l.k;
import z.l.m;

/**
 * Adapter where every row uses the same layout and binds its item to one binding variable.
 */
public class ItemAdapter<T> extends RecyclerView.e implements View.OnClickListener, View.OnLongClickListener {
    public final ItemBinder<T> itemBinder;
    public m<T> items;
    public final ListChangeForwarder<T> listCallback;
    public ItemClickListener<T> clickListener;
    public ItemLongClickListener<T> longClickListener;
    public LayoutInflater inflater;
    public ViewHolderListener bindListener;

    public ItemAdapter(ItemBinder<T> itemBinder, Collection<T> initialItems) {
        this.itemBinder = itemBinder;
        this.listCallback = new ListChangeForwarder<>(this);
        this.setItems(initialItems);
    }

    @Override
    public int f(int position) {
        // Every position maps to the single layout of itemBinder.
        this.items.get(position);
        return itemBinder.layoutId;
    }

    @Override
    public int d() {
        // A null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup parent, int layoutId) {
        // The inflater is made once from the first parent's context and reused for later rows.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = z.l.g.b(this.inflater, layoutId, parent, false);
        ItemAdapter.ItemViewHolder vh = new ItemAdapter.ItemViewHolder(binding);
        if (this.bindListener != null) {
            // Position 0 is passed here because the holder is not bound to any row yet.
            this.bindListener.onViewHolderBound(vh, 0);
        }

        return vh;
    }

    public void bindViewHolder(ItemAdapter.ItemViewHolder viewHolder, int position) {
        T item = this.items.get(position);
        viewHolder.binding.y(this.itemBinder.variableId, item);
        // Tags -124 and -129 carry the item and viewHolder.e() from bind time; onClick and
        // onLongClick read them back.
        viewHolder.binding.j.setTag(-124, item);
        viewHolder.binding.j.setTag(-129, viewHolder.e());
        viewHolder.binding.j.setOnClickListener(this);
        viewHolder.binding.j.setOnLongClickListener(this);
        // The binding is executed now, before bindListener sees the holder.
        viewHolder.binding.h();
        if (this.bindListener != null) {
            this.bindListener.onViewHolderBound(viewHolder, position);
        }

    }

    @Override
    public void m(RecyclerView recyclerView) {
        if (this.items != null) {
            // Stops list changes reaching this adapter.
            this.items.m(this.listCallback);
        }

    }

    public void onClick(View v) {
        if (this.clickListener != null) {
            T item = (T)v.getTag(-124);
            // The position is the tag stored at the last bind, not a fresh lookup.
            int currentIndex = ((Integer)v.getTag(-129)).intValue();
            this.clickListener.onItemClick(item, currentIndex);
        }

    }

    public boolean onLongClick(View v) {
        if (this.longClickListener != null) {
            T item = (T)v.getTag(-124);
            this.longClickListener.onItemLongClick(item);
            // The long click counts as handled only when a listener is set.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void j(RecyclerView.b0_2 holder, int position) {
        this.bindViewHolder((ItemAdapter.ItemViewHolder)holder, position);
    }

    public void setItems(Collection<T> collection) {
        // Passing the current list again does nothing.
        if (this.items != collection) {
            if (this.items != null) {
                // The old list is detached and its rows reported removed before the new list is
                // attached.
                this.items.m(this.listCallback);
                int count = this.items.size();
                this.e_3.f(0, count);
            }

            if (collection instanceof m) {
                // An m is used directly, so later changes to it are forwarded through
                // listCallback.
                this.items = (m)collection;
                int count = this.items.size();
                this.e_3.e(0, count);
                this.items.D(this.listCallback);
            } else if (collection != null) {
                // Other collections are copied into a new k, with the callback registered before
                // addAll so the added rows are forwarded.
                this.items = new k<>();
                ((k)this.items).D(this.listCallback);
                ((k)this.items).addAll(collection);
            } else {
                // A null collection leaves the adapter with zero rows.
                this.items = null;
            }

        }
    }

    public static class ItemViewHolder extends RecyclerView.b0_2 {
        public final ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.j);
            this.binding = binding;
        }
    }

    /**
     * Holds the adapter weakly so the list does not keep it alive; once it is collected, change
     * events are dropped.
     */
    public static class ListChangeForwarder<T> extends m.a {
        public final WeakReference<ItemAdapter<T>> adapterRef;

        public ListChangeForwarder(ItemAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void d(m sender) {
            RecyclerView.e adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.e_3.b();
            }

        }

        @Override
        public void e(m sender, int positionStart, int itemCount) {
            RecyclerView.e adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.e_3.d(positionStart, itemCount,null);
            }

        }

        @Override
        public void f(m sender, int positionStart, int itemCount) {
            RecyclerView.e adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.e_3.e(positionStart, itemCount);
            }

        }

        @Override
        public void g(m sender, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.e adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.e_3.c(fromPosition, toPosition);
            }

        }

        @Override
        public void h(m sender, int positionStart, int itemCount) {
            RecyclerView.e adapter = this.adapterRef.get();
            if (adapter != null) {
                adapter.e_3.f(positionStart, itemCount);
            }

        }
    }
}
