/*
 * Pairs a data-binding variable id with a layout id; ItemAdapter inflates that layout and sets
 * each item into the variable.
 */
package app.recycler.binder;

public class ItemBinder<T> {
    public final int variableId;
    public final int layoutId;

    public ItemBinder(int bindingVar, int layoutId) {
        this.variableId = bindingVar;
        this.layoutId = layoutId;
    }
}
