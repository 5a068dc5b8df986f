package app.select.coroutine;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import f.j.b.c.e.d.y9;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.GlobalScope;

public final class SelectedItemsObserver<T> implements Observer<T> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectedItemsObserver(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        List list = (List) t;
        if (list != null) {
            // folderList is replaced completely, not merged, before the refresh coroutine starts.
            this.fragment.folderList.clear();
            this.fragment.folderList.addAll(list);
            y9.A0(GlobalScope.INSTANCE, null, null, new SelectVideoRefreshCoroutine(this, null), 3, null);
        }
    }
}
