/*
 * Holds the four views of a music list layout as final fields for binding subclasses. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding and
 * stores each view as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MusicListBaseBinding extends ViewDataBinding {

    public final LinearLayout funMusicLayout;
    public final RecyclerView addedMusicList;
    public final TextView changeMusicText;
    public final TextView deleteMusicText;

    public MusicListBaseBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout funMusicLayout, RecyclerView addedMusicList, TextView changeMusicText, TextView deleteMusicText) {
        super(bindingComponent, view, localFieldCount);
        this.funMusicLayout = funMusicLayout;
        this.addedMusicList = addedMusicList;
        this.changeMusicText = changeMusicText;
        this.deleteMusicText = deleteMusicText;
    }
}
