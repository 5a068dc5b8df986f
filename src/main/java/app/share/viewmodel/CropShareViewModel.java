/*
 * Holds the state of the crop result and share screen: observable share targets, a binder for
 * result items, and LiveData events. Tapping a share target wraps it in a OnceValue and posts it
 * to shareEvent for the screen to observe.
 */
package app.share.viewmodel;

import com.telmevel.androidvideoeditor.R;

import app.lazy.OnceValue;
import app.resolve.ResolveInfoItem;
import app.media.VideoItem;
import app.recycler.ItemClickListener;
import app.recycler.binder.ItemBinder;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CropShareViewModel extends ViewModel {

    public final MutableLiveData<OnceValue<Unit>> cropDone = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final ObservableArrayList<ResolveInfoItem> shareItems = new ObservableArrayList<>();
    public final ItemBinder<VideoItem> adapter;
    public final ItemClickListener<ResolveInfoItem> itemClickListener;
    public final MutableLiveData<OnceValue<ResolveInfoItem>> shareEvent;
    public final MutableLiveData<OnceValue<Unit>> cropEvent;

    public CropShareViewModel() {
        this.adapter = new ItemBinder<VideoItem>(12, R.layout.item_result_crop_share);
        // The listener reads shareEvent only when clicked, after the constructor has finished, so
        // it sees the field already assigned.
        this.itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ResolveInfoItem itemShare = (ResolveInfoItem) data;
                Intrinsics.checkNotNullParameter(itemShare, "data");
                // setValue requires the main thread, which is where view click callbacks run.
                CropShareViewModel.this.shareEvent.setValue(new OnceValue<>(itemShare));
            }
        };
        this.shareEvent = new MutableLiveData<OnceValue<ResolveInfoItem>>();

        this.cropEvent = new MutableLiveData<OnceValue<Unit>>();
    }
}
