/*
 * Abstract base for music item bindings: it holds the title view passed to its constructor and a
 * public ResolveInfoItem slot that a subclass fills and binds into views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resolve.ResolveInfoItem;

public abstract class MusicItemBinding extends ViewDataBinding {
    public ResolveInfoItem musicItem;

    public final TextView title;

    public MusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

}
