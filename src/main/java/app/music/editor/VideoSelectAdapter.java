/*
 * Shows a list of MusicFile items as numbered thumbnail rows. Each bind loads the file itself as a
 * centre-cropped image with Glide and shows the drag-drop overlay for selected items. It also
 * gives the row and its close button each a DeleteFileListener built with this adapter and the
 * holder. The list passed in is kept by reference, so changes the caller makes appear once the
 * adapter is notified.
 */
package app.music.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;
import app.callback.ItemRemovalListener;
import app.callback.PathCallback;
import app.music.MusicFile;
import unnamed.DeleteFileListener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.DeleteFileListener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSelectAdapter extends RecyclerView.Adapter {
	public final ArrayList<MusicFile> videos;
	public final Context context;
	public final ItemRemovalListener removeCallback;
	public final PathCallback clickCallback;

	@Override
	public int getItemCount() {
		return this.videos.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		VideoSelectViewHolder holderVideoSelect = (VideoSelectViewHolder) holder;
		// Reads the item at the position being bound, so the row matches its order number.
		final MusicFile musicFile = this.videos.get(position);
		final File file = new File(musicFile.path);
		final String extension = videos.get(0).path;
		((TextView) holderVideoSelect.itemView.findViewById(ViewIds.txtCountVideoSelect)).setText(String.valueOf(position + 1));
		RequestManager requestManager = Glide.with(this.context);
		File absoluteFile = file.getAbsoluteFile();
		RequestBuilder<Drawable> request = requestManager.load(absoluteFile);
		request.centerCrop().into((ImageView) holderVideoSelect.itemView.findViewById(ViewIds.imgAvata));
		// The overlay is set both ways because holders are reused, and a recycled row would
		// otherwise keep the previous item's state.
		if (musicFile.selected) {
			View dragDropView = holderVideoSelect.itemView.findViewById(ViewIds.viewItemDragDrop);
			dragDropView.setVisibility(View.VISIBLE);
		} else {
			View dragDropView = holderVideoSelect.itemView.findViewById(ViewIds.viewItemDragDrop);
			dragDropView.setVisibility(View.GONE);
		}

		// The row gets a listener with first argument 0 and the File, and the close button gets
		// one with first argument 1 and the MusicFile item.
		holderVideoSelect.itemView.setOnClickListener(new DeleteFileListener(0, this, file, holderVideoSelect));
		((AppCompatImageView) holderVideoSelect.itemView.findViewById(ViewIds.imgClose)).setOnClickListener(new DeleteFileListener(1, this, musicFile, holderVideoSelect));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		VideoSelectViewHolder holderVideoSelect = (VideoSelectViewHolder) holder;
		onBindViewHolder(holderVideoSelect, position);
		if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), "PAYLOAD_NAME")) {
			((TextView) holderVideoSelect.itemView.findViewById(ViewIds.txtCountVideoSelect)).setText(String.valueOf(position + 1));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row uses the itemdragdrop layout whatever the view type.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemdragdrop, parent, false);
		return new VideoSelectAdapter.VideoSelectViewHolder(view);
	}

	public int selectedPosition;

	public VideoSelectAdapter(Context context, ItemRemovalListener callBackRemoverItem, PathCallback iClickItemVideo, ArrayList<MusicFile> listVideoSelect) {
		super();
		this.context = context;
		this.removeCallback = callBackRemoverItem;
		this.clickCallback = iClickItemVideo;
		this.videos = listVideoSelect;
		new ArrayList<>();
	}

	/**
	 * Holds no view references, so each bind looks its views up by id.
	 */
	public final class VideoSelectViewHolder extends RecyclerView.ViewHolder {
		public VideoSelectViewHolder(View itemView) {
			super(itemView);
		}
	}
}
