/*
 * Hook that ItemAdapter calls after creating a holder (position 0) and after each bind.
 */
package app.recycler;

public interface ViewHolderListener<T> {
    void onViewHolderBound(ItemAdapter.ItemViewHolder holder, int position);
}
