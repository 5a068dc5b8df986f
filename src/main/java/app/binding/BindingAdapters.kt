/*
 * Routes data-binding values to a RecyclerView's adapter or, while no adapter exists, parks them
 * in view tags; bindItems and bindSelectItems then build an ItemAdapter or SingleItemAdapter and
 * copy every parked value onto it. Each setter first checks for an adapter, so values bound after
 * the adapter exists go straight to it. loadImage hands a nullable URL to Glide for an ImageView.
 */
package app.binding

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemAdapter as BindingRecyclerViewAdapter
import app.recycler.ItemClickListener
import app.recycler.ItemLongClickListener
import app.recycler.ViewHolderListener
import app.recycler.binder.ItemBinder
import app.recycler.adapter.SelectionListener
import app.recycler.adapter.SingleItemAdapter as SelectAdapter
import com.bumptech.glide.Glide

/**
 * Listeners and items set before an adapter exists are kept as view tags (-123 items, -124 click,
 * -125 long click, -126 bind) and applied when bindItems or bindSelectItems creates the adapter, so binding order
 * does not matter.
 */
object BindingAdapters {
  @JvmStatic
  fun loadImage(view: ImageView, url: String?) {
    // set the request's source, then load it into the view
    val request = Glide.with(view).load(url)
    request.into(view)
  }

  @JvmStatic
  fun <T> setItemClickListener(recyclerView: RecyclerView, listener: ItemClickListener<T>?) {
    // The cast assumes any adapter already present is an ItemAdapter; any other adapter class
    // makes this cast throw.
    val adapter = recyclerView.adapter as BindingRecyclerViewAdapter<T>?
    if (adapter != null) {
      adapter.clickListener = listener
      return
    }
    recyclerView.setTag(-124, listener)
  }

  @JvmStatic
  fun <T> setSelectionListener(recyclerView: RecyclerView, listener: SelectionListener?) {
    val adapter = recyclerView.adapter as SelectAdapter<T>?
    if (adapter != null) {
      adapter.selectionListener = listener
      return
    }
    // This shares the -124 slot with the item click listener, so whichever is set last wins;
    // bindSelectItems tells the two apart by type.
    recyclerView.setTag(-124, listener)
  }

  @JvmStatic
  fun <T> setViewBinder(recyclerView: RecyclerView, listener: ItemLongClickListener<T>?) {
    val adapter = recyclerView.adapter as BindingRecyclerViewAdapter<T>?
    if (adapter != null) {
      adapter.longClickListener = listener
      return
    }
    // bindItems and bindSelectItems read this tag when they create the adapter.
    recyclerView.setTag(-125, listener)
  }

  @JvmStatic
  fun <T> bindItems(
    recyclerView: RecyclerView, binder: ItemBinder<T>?) {
    val items = recyclerView.getTag(-123)
    val clickListener = recyclerView.getTag(-124)
    val bindListener = recyclerView.getTag(-126)
    val longClickListener = recyclerView.getTag(-125)
    // With no parked items the adapter starts with a null collection; setItems can fill it later.
    if (items == null) {
      recyclerView.adapter = BindingRecyclerViewAdapter(binder, null)
    }
    else {
      recyclerView.adapter = BindingRecyclerViewAdapter(binder, items as Collection<T>)
    }
    // Tags are not cleared here, but later setter calls find the adapter and skip them.
    if (clickListener != null) {
      (recyclerView.adapter as BindingRecyclerViewAdapter<T>).clickListener = clickListener as ItemClickListener<T>
    }
    if (bindListener != null) {
      (recyclerView.adapter as BindingRecyclerViewAdapter<T>).bindListener = bindListener as ViewHolderListener<T>
    }
    if (longClickListener != null) {
      (recyclerView.adapter as BindingRecyclerViewAdapter<T>).longClickListener = longClickListener as ItemLongClickListener<T>
    }
  }

  @JvmStatic
  fun <T> bindSelectItems(
    recyclerView: RecyclerView, binder: ItemBinder<T>?) {
    val items = recyclerView.getTag(-123)
    val clickListener = recyclerView.getTag(-124)
    val bindListener = recyclerView.getTag(-126)
    val longClickListener = recyclerView.getTag(-125)
    if (items == null) {
      // Unlike bindItems, a null binder throws here because of the non-null assertion.
      recyclerView.adapter = SelectAdapter(binder!!, null)
    }
    else {
      recyclerView.adapter = SelectAdapter(binder!!, items as Collection<T>)
    }
    // The type check picks the slot: a SelectionListener parked by setSelectionListener becomes
    // selectionListener, anything else is treated as an item click listener.
    if (clickListener is SelectionListener) {
      (recyclerView.adapter as SelectAdapter<T>).selectionListener = clickListener
    }
    else if (clickListener != null) {
      (recyclerView.adapter as SelectAdapter<T>).clickListener = clickListener as ItemClickListener<T>
    }
    if (bindListener != null) {
      (recyclerView.adapter as SelectAdapter<T>).bindListener = bindListener as ViewHolderListener<T>
    }
    // The safe cast applies the long-click listener only if the SingleItemAdapter is also an
    // ItemAdapter; otherwise it is dropped without error.
    if (longClickListener != null) {
      (recyclerView.adapter as? BindingRecyclerViewAdapter<T>)?.longClickListener = longClickListener as ItemLongClickListener<T>
    }
  }

  @JvmStatic
  fun <T> setItems(recyclerView: RecyclerView, items: Collection<T>?) {
    val adapter = recyclerView.adapter as BindingRecyclerViewAdapter<T>?
    if (adapter != null) {
      adapter.setItems(items)
      return
    }
    // Parked items are passed to the adapter's constructor by bindItems or bindSelectItems.
    recyclerView.setTag(-123, items)
  }
}
