/*
 * Lists music files by name. The adapter owns files and exposes that same list through getFiles,
 * and getItemCount reads it directly, so entries added or removed there change the count.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder sets that row's title from the
 * file at its position.
 */
package app.editvideo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

import java.io.File;
import java.util.ArrayList;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class MusicListAdapter extends RecyclerView.Adapter {
    /**
     * The list is created once and never replaced, so a reference taken from getFiles stays the
     * live list for the adapter's lifetime.
     */
    public final ArrayList<File> files = new ArrayList<>();

    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        /**
         * The title view is looked up once per row view, so binding only sets text. A layout
         * without tvMusicName fails the check here.
         */
        public MusicViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvMusicName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvMusicName)");
            this.titleView = (TextView) findViewById;
        }
    }

    public final ArrayList<File> getFiles() {
        return this.files;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_added_music, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026ded_music, parent, false)");
        return new MusicViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        Intrinsics.checkNotNullParameter(musicViewHolder, "holder");
        File file = this.files.get(i);
        Intrinsics.checkNotNullExpressionValue(file, "listData[position]");
        File file2 = file;
        Intrinsics.checkNotNullParameter(file2, "data");
        // Only the last extension is dropped, so track.mp3 shows as track and live.set.mp3 as
        // live.set.
        musicViewHolder.titleView.setText(FilesKt.getNameWithoutExtension(file2));
    }
}
