/*
 * Derives the select view model's hasSelection flag from the size of an observed list.
 */
package app.select.coroutine;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class SelectVideoCountObserver<T> implements Observer<T> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectVideoCountObserver(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        ArrayList arrayList = (ArrayList) t;
        // A non-empty list posts true and an empty one posts false. postValue hands the value to
        // the main thread, so observers see it after this callback returns.
        if (arrayList.size() > 0) {
            SelectVideoTypeOneFragment.viewModelOf(this.fragment).hasSelection.postValue(Boolean.TRUE);
        } else {
            SelectVideoTypeOneFragment.viewModelOf(this.fragment).hasSelection.postValue(Boolean.FALSE);
        }
    }
}
