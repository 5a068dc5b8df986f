package app.select.coroutine;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import java.util.ArrayList;

import z.q.s;

public final class SelectVideoCountObserver<T> implements s<T> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectVideoCountObserver(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(T t) {
        ArrayList arrayList = (ArrayList) t;
        // hasSelection is true exactly when at least one item is selected.
        if (arrayList.size() > 0) {
            SelectVideoTypeOneFragment.viewModelOf(this.fragment).hasSelection.j(Boolean.TRUE);
        } else {
            SelectVideoTypeOneFragment.viewModelOf(this.fragment).hasSelection.j(Boolean.FALSE);
        }
    }
}
