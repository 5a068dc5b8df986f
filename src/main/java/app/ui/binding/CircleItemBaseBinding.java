/*
 * Abstract base for circle list item bindings: it keeps the title view passed to its constructor,
 * plus two public slots, an item and a click listener, that subclasses fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resolve.ResolveInfoItem;

public abstract class CircleItemBaseBinding extends ViewDataBinding {

    public ResolveInfoItem musicItem;
    public View.OnClickListener clickListener;
    public final TextView title;

    public CircleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
