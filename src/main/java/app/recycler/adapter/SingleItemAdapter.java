/*
 * ItemAdapter variant for a single-choice video list. Its bind skips the parent's tags and click
 * listeners. It binds the item, its position, a SelectionListener and shared LiveData for the
 * selected position and a path string. The activity is used as lifecycle owner, so rows follow
 * changes to those LiveData values, and row clicks reach only what the layout itself binds.
 */
package app.recycler.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import app.recycler.ItemAdapter;
import app.recycler.binder.ItemBinder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class SingleItemAdapter<T> extends ItemAdapter<T> {
    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);
    /**
     * title and selectedPath are the same LiveData object, so a value set through either field is
     * seen through both.
     */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    // The shown video's path (its row shows the checkbox), as the picker sets it
    public final MutableLiveData<String> selectedPath = title;
    /**
     * Holds the binder passed to the constructor, which is the same object the parent stores as
     * itemBinder.
     */
    public ItemBinder<T> itemBinder2;
    public SelectionListener selectionListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        T item = this.items.get(position);
        // The item goes into the binder's variable id. The ItemAdapter tags and click listeners
        // are never set on these rows.
        viewHolder.binding.setVariable(this.itemBinder2.variableId, item);
        // data binding variable ids of the item layouts
        viewHolder.binding.setVariable(11, viewHolder.getAdapterPosition());
        viewHolder.binding.setVariable(13, this.selectionListener);
        viewHolder.binding.setVariable(5, selectedPosition);
        viewHolder.binding.setVariable(17, title);

        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            ViewDataBinding binding = viewHolder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "viewHolder.binding");
            binding.setLifecycleOwner((LifecycleOwner)context);
        }

        // Runs after every variable is set, so the row draws with all of them at once.
        viewHolder.binding.executePendingBindings();
        if (this.bindListener != null) {
            this.bindListener.onViewHolderBound(viewHolder, position);
        }

    }

    public SingleItemAdapter(ItemBinder<T> itemBinder, Collection<? extends T> initialItems) {
        // The unchecked cast lets a list of a subtype be passed. Plain collections are copied by
        // setItems, while an ObservableList is adopted as it is.
        super(itemBinder, (Collection<T>) initialItems);
        this.itemBinder2 = itemBinder;
    }
}
