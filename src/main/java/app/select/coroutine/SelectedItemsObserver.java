/*
 * Copies an observed list into the select fragment's folderList, then launches a coroutine to
 * refresh from it.
 */
package app.select.coroutine;

import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;


import java.util.List;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SelectedItemsObserver<T> implements Observer<T> {
    public final SelectVideoTypeOneFragment fragment;

    public SelectedItemsObserver(SelectVideoTypeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        List list = (List) t;
        // A null list is ignored. Otherwise folderList is replaced in full, keeping the observed
        // order.
        if (list != null) {
            this.fragment.folderList.clear();
            this.fragment.folderList.addAll(list);
            // The refresh runs in GlobalScope with an empty context, so it is not awaited here and
            // is not cancelled along with the fragment.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectVideoRefreshCoroutine(this, null));
        }
    }
}
