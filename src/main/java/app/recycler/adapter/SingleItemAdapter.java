package app.recycler.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import d0.q.b.g;

import java.util.Collection;

import app.recycler.ItemAdapter;
import app.recycler.binder.ItemBinder;
import z.b.k.h;
import z.q.m;
import z.q.r;

/**
 * Binds with itemBinder2 and, unlike the base class, sets no click tags or click listeners.
 */
public final class SingleItemAdapter<T> extends ItemAdapter<T> {
    public final r<Integer> selectedPosition = new r<>(-1);
    public final r<String> title = new r<>();
    public ItemBinder<T> itemBinder2;
    public SelectionListener selectionListener;

    @Override
    public void i(RecyclerView recyclerView) {
        g.f(recyclerView, "recyclerView");
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        g.f(viewHolder, "viewHolder");
        // Rows are read from the list the base class holds; a null list fails here.
        T item = this.items.get(position);
        viewHolder.binding.y(this.itemBinder2.variableId, item);
        // data binding variable ids of the item layouts
        viewHolder.binding.y(11, viewHolder.e());
        viewHolder.binding.y(13, this.selectionListener);
        viewHolder.binding.y(5, selectedPosition);
        // selectedPosition and title are shared by every row, so one change updates all rows that
        // are bound.
        viewHolder.binding.y(17, title);

        View itemView = viewHolder.a_5;
        g.e(itemView, "viewHolder.itemView");
        Context context = itemView.getContext();
        if (context instanceof h) {
            ViewDataBinding binding = viewHolder.binding;
            g.e(binding, "viewHolder.binding");
            binding.x((m)context);
        }

        // The binding is executed before bindListener runs, matching the base class order.
        viewHolder.binding.h();
        if (this.bindListener != null) {
            this.bindListener.onViewHolderBound(viewHolder, position);
        }

    }

    public SingleItemAdapter(ItemBinder<T> itemBinder, Collection<? extends T> initialItems) {
        super(itemBinder, (Collection<T>) initialItems);
        this.itemBinder2 = itemBinder;
    }
}
