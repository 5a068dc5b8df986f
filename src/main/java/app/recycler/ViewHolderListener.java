package app.recycler;

public interface ViewHolderListener {
    void onViewHolderBound(ItemAdapter.ItemViewHolder holder, int position);
}
