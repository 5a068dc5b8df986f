package app.share.viewmodel;

import com.telmevel.androidvideoeditor.R;

import d0.q.b.g;

import app.lazy.OnceValue;
import app.resolve.ResolveInfoItem;
import app.media.VideoItem;
import app.video.editor.recycler.ItemClickListener;
import app.recycler.binder.ItemBinder;

import z.l.k;
import z.q.r;
import z.q.z_2;

/**
 * Holds the share targets and posts a share event for each item click.
 */
public final class CropShareViewModel extends z_2 {

    public final r<OnceValue<d0.k>> cropDone = new r<>();
    public final r<String> title = new r<>();
    public final k<ResolveInfoItem> shareItems = new k<>();
    public final ItemBinder<VideoItem> adapter;
    public final ItemClickListener<ResolveInfoItem> itemClickListener;
    public final r<OnceValue<ResolveInfoItem>> shareEvent;
    public final r<OnceValue<d0.k>> cropEvent;

    public CropShareViewModel() {
        this.adapter = new ItemBinder<VideoItem>(12, R.layout.item_result_crop_share);
        // The click handler reads shareEvent only when a click happens, so assigning that field
        // further down the constructor still works.
        this.itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ResolveInfoItem itemShare = (ResolveInfoItem) data;
                g.f(itemShare, "data");
                // Each click posts a new OnceValue wrapping the chosen item.
                CropShareViewModel.this.shareEvent.i(new OnceValue<>(itemShare));
            }
        };
        this.shareEvent = new r<OnceValue<ResolveInfoItem>>();

        this.cropEvent = new r<OnceValue<d0.k>>();
    }
}
