/*
 * Lists songs as rows, plays one at a time through a single shared MediaPlayer, and lets the user
 * pick a whole song or a trimmed range of it. A row tap goes through onItemClick to playSong,
 * which swaps or toggles the player and records the playing path in playbackInfo. Binding then
 * expands only the row whose path matches and attaches a ProgressUpdater and a TrimRangeListener
 * to it. Once a range is chosen, pendingPlay is set and the add button cuts that range, with the
 * result coming back through onSaved; without a range, onAddClick hands over the whole file. Both
 * paths end in openEditor.
 */
package app.music.editor;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import app.callback.EncodeCallback;
import app.lazy.model.VideoMetadata;
import app.music.MusicState;
import app.util.NavUtils;
import app.viewmodel.CacheViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

public class MusicAdapter2 extends RecyclerView.Adapter implements EncodeCallback {
	public PlaybackListener listener;
	public Context context;
	public App app;
	public MediaPlayer mediaPlayer;
	public List<MusicState> songs = new ArrayList<>();
	/**
	 * -2 means no song has been played yet; playSong releases a previous player and collapses its
	 * row only when this is not -2.
	 */
	public int playingIndex = -2;
	/**
	 * A no-argument Handler uses the looper of the thread that builds the adapter, so
	 * ProgressUpdater ticks run there.
	 */
	public Handler handler = new Handler();
	/**
	 * Holds the latest ProgressUpdater; removing it from handler is what stops the progress loop.
	 */
	public Runnable progressRunnable;
	/**
	 * Set when the expanded row's icon toggles playback. When the same song is reopened, playSong
	 * resumes the existing player if this is true and recreates the player from the beginning if
	 * it is false.
	 */
	public boolean userPaused = false;
	/**
	 * Set once a trim range is chosen. onSaved opens the editor only while it is true, and the row
	 * of the chosen range gets the cut, not the whole-file add listener.
	 */
	public boolean pendingPlay = false;
	/**
	 * Last start value seen by TrimRangeListener, so the player seeks only when the start thumb
	 * changes.
	 */
	public int seekStart = 0;
	public boolean isDragging = false;
	/**
	 * codec holds the path of the song last played or trimmed, and width and height hold the
	 * chosen start and end in player milliseconds, or -1 each when no range is set.
	 */
	public VideoMetadata playbackInfo;
	public CacheViewModel viewModel;

	/**
	 * Chooses the row layout in onCreateViewHolder: 2 gives item_music_off, and any other value
	 * gives the span layout.
	 */
	public int viewType;

	public MusicAdapter2(Context context, int viewType, PlaybackListener listener) {
		this.context = context;
		this.viewType = viewType;
		this.listener = listener;
	}

	/**
	 * Cleared by onAddClick; later binds then attach no add listener, though listeners already set
	 * on bound rows stay.
	 */
	public boolean canSelect = true;

	/**
	 * Records in wasPlaying whether playback was running and clears userPaused, so a later reopen
	 * of the same song in playSong recreates the player.
	 */
	public void pause() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				wasPlaying = true;
				userPaused = false;
				mediaPlayer.pause();
			} else {
				wasPlaying = false;
			}
		}
	}

	public boolean wasPlaying = false;

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
	}

	/**
	 * The adapter is the cutter's callback, so the cut file arrives here. Only with a range chosen
	 * does it open the editor and mark the playing row as selected; -1 clears the playing
	 * position.
	 */
	@Override
	public void onSaved(File file, String s) {
		if (pendingPlay) {
			openEditor(file);
			app.setSelectedPosition(playingIndex);
			app.setPlayingPosition(-1);
		}
	}

	/**
	 * context must be a FragmentActivity or the casts throw ClassCastException. The file reaches
	 * the next screen through CacheViewModel.cacheFile; postValue delivers it on the main thread
	 * later, and popping the back stack leaves this list.
	 */
	public final void openEditor(File file) {
		if (listener != null) {
			listener.onSelectionChanged();
		}
		viewModel = NavUtils.viewModelProvider((FragmentActivity) context).get(CacheViewModel.class);
		viewModel.cacheFile.postValue(file);
		((FragmentActivity) context).getSupportFragmentManager().popBackStack();
	}

	@Override
	public int getItemCount() {
		return this.songs.size();
	}

	/**
	 * Only notifies the listener; selection state itself is changed in onSaved and onAddClick.
	 */
	@Override
	public void onFinish() {
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		MusicViewHolder holder = (MusicViewHolder) viewHolder;
		app = (App) context.getApplicationContext();
		final MusicState item = this.songs.get(holder.getAdapterPosition());
		holder.titleText.setText(item.name);
		holder.timeText.setText(item.milliSecond);
		holder.cutTimeText.setText(item.milliSecond);
		// Only the row at app.selectedPosition shows the check icon; null means no row is
		// selected.
		Integer selected = app.selectedPosition;
		if (selected != null && selected == holder.getAdapterPosition()) {
			holder.addButton.setImageResource(R.drawable.vx_ic_check_done_);
		} else {
			holder.addButton.setImageResource(R.drawable.vc_music_list_add);
		}

		// The panel expands only for a row flagged visible whose path is the one in playbackInfo,
		// and only while a player exists.
		if (item.visible && mediaPlayer != null && playbackInfo != null && playbackInfo.codec.equals(item.path)) {

			holder.rangeBar.setMinThumbValue(0);
			holder.rangeBar.setMaxThumbValue(mediaPlayer.getDuration());
			if (mediaPlayer.isPlaying()) {
				holder.playIcon.setImageResource(R.drawable.vc_ic_pause);
				// While playing, a ProgressUpdater starts 100 ms later and keeps moving the
				// between thumb.
				progressRunnable = new ProgressUpdater(this, holder);
				handler.postDelayed(progressRunnable, 100L);
				mediaPlayer.setOnCompletionListener(player -> holder.playIcon.setImageResource(R.drawable.vc_ic_play_c));

			} else {
				holder.playIcon.setImageResource(R.drawable.vc_ic_play_c);
				holder.rangeBar.setBetweenThumbValue(mediaPlayer.getCurrentPosition());
			}
			holder.endText.setText(NavUtils.formatDuration(Long.parseLong(String.valueOf(mediaPlayer.getDuration()))));
			holder.itemLayout.setVisibility(View.VISIBLE);
		} else {
			holder.playIcon.setImageResource(R.drawable.vc_ic_play_x);
			holder.itemLayout.setVisibility(View.GONE);
		}

		holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
		try {
			if (songs.get(holder.getAdapterPosition()).visible) {
				// An expanded row's icon pauses or resumes the current player in place instead of
				// restarting it, and acts only if this row is the playing one.
				holder.playIcon.setOnClickListener(view -> {
					try {
						userPaused = true;
						if (playingIndex == holder.getAdapterPosition() && mediaPlayer != null) {
							if (mediaPlayer.isPlaying()) {
								mediaPlayer.pause();
							} else {
								mediaPlayer.start();
								notifyPlaybackStarted();
							}
							updatePlayIcon(holder.playIcon);
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				});
			} else {
				try {
					// A collapsed row's icon starts or reopens its song through playSong.
					holder.playIcon.setOnClickListener(view -> playSong(holder, holder.getAdapterPosition()));
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		// The add button gets a listener only while no add has happened and no range of this row is
		// chosen (its range listener below sets the cut instead); it captures the bind-time position.
		boolean rangeChosen = pendingPlay && item.visible && mediaPlayer != null && playbackInfo != null && playbackInfo.codec.equals(item.path) && playbackInfo.width >= 0;
		if (!rangeChosen && canSelect) {
			holder.addButton.setOnClickListener(view -> onAddClick(holder, position, view));
		}

		if (item.visible && mediaPlayer != null && playbackInfo != null && playbackInfo.codec.equals(item.path)) {
			int songDuration = mediaPlayer.getDuration();
			holder.rangeBar.setMax(songDuration);
			// A saved range is restored only when it fits the track: width 5000, height 20000 and
			// duration 180000 give thumbs 5000 to 20000 and a cut time of 15000. After playSong
			// sets -1, the full range from 0 to the duration is used.
			if (playbackInfo != null && playbackInfo.codec.equals(item.path) && playbackInfo.width >= 0 && playbackInfo.height <= songDuration) {
				holder.rangeBar.setMinThumbValue(playbackInfo.width);
				holder.rangeBar.setMaxThumbValue(playbackInfo.height);
			} else {
				holder.rangeBar.setMinThumbValue(0);
				holder.rangeBar.setMaxThumbValue(mediaPlayer.getDuration());
			}

			int maxValue = holder.rangeBar.getMaxThumbValue();
			int minValue = holder.rangeBar.getMinThumbValue();
			int duration = maxValue - minValue;
			holder.cutTimeText.setText(NavUtils.formatTime(duration));
			holder.startText.setText(NavUtils.formatTime(minValue));
			holder.endText.setText(NavUtils.formatTime(maxValue));
			TrimRangeListener trimListener = new TrimRangeListener(this, item, songDuration, holder);
			holder.rangeBar.setSeekBarChangeListener(trimListener);
			// A rebound row with a chosen range gets the cut on its add button again.
			if (rangeChosen) trimListener.b(minValue, maxValue);
		}
	}

	/**
	 * Hands over the whole file, not a range. selectedPosition takes the bind-time position
	 * captured by the listener, while the file comes from the current adapter position.
	 */
	public void onAddClick(MusicViewHolder holder, int position, View view) {
		try {
			File file = new File(this.songs.get(holder.getAdapterPosition()).path);
			openEditor(file);
			app.selectedPosition = position;
			app.setPlayingPosition(-1);
			canSelect = false;
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Tapping an expanded row while it is paused collapses it, stops progress updates and
	 * refreshes the playing row. With no player that tap does nothing, and every other tap goes to
	 * playSong.
	 */
	public void onItemClick(MusicViewHolder holder, View view) {
		try {
			if (songs.get(holder.getAdapterPosition()).visible) {
				if (mediaPlayer == null) return;
				if (!mediaPlayer.isPlaying()) {
					songs.get(holder.getAdapterPosition()).visible = false;
					if (handler != null && progressRunnable != null) {
						handler.removeCallbacks(progressRunnable);
					}
					notifyItemChanged(playingIndex);
				} else playSong(holder, holder.getAdapterPosition());
			} else playSong(holder, holder.getAdapterPosition());
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new song releases the old player and collapses the previous row. The same song toggles
	 * play/pause and the panel. It always ends with playbackInfo set to this song and no range
	 * (-1, -1).
	 */
	public final void playSong(MusicViewHolder holder, int position) {
		// Switching songs collapses the old row and releases its player before the new one is
		// created.
		if (playingIndex != position) {
			if (playingIndex != -2) {
				this.songs.get(playingIndex).visible = false;
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
					handler.removeCallbacks(progressRunnable);
				}
			}

			try {
				playingIndex = position;
				this.songs.get(position).visible = true;
				// MediaPlayer.create returns null on failure; start then throws, and the catch
				// leaves playingIndex and visible already set to the new song.
				mediaPlayer = MediaPlayer.create(context, Uri.parse(this.songs.get(position).path));
				mediaPlayer.start();
				notifyPlaybackStarted();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Same song: a player released elsewhere is recreated before toggling.
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, Uri.parse(this.songs.get(position).path));
			}

			// An expanded row toggles play or pause and collapses. A collapsed row expands and
			// starts, and its player is first recreated, restarting from the beginning, unless the
			// user paused it.
			if (this.songs.get(position).visible) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				} else {
					mediaPlayer.start();
					notifyPlaybackStarted();
				}

				this.songs.get(position).visible = false;
			} else {
				this.songs.get(position).visible = true;
				if (!userPaused) {
					if (mediaPlayer != null) mediaPlayer.release();
					handler.removeCallbacks(progressRunnable);
					mediaPlayer = MediaPlayer.create(context, Uri.parse(this.songs.get(position).path));
				}

				mediaPlayer.start();
				notifyPlaybackStarted();
			}
		}

		holder.playIcon.setImageResource(mediaPlayer != null && mediaPlayer.isPlaying() ? R.drawable.vc_ic_pause : R.drawable.vc_ic_play_c);
		// Rebinds every row, so only the row of the current song can stay expanded.
		notifyDataSetChanged();
		if (playbackInfo == null) playbackInfo = new VideoMetadata();
		playbackInfo.codec = this.songs.get(position).path;
		// -1 marks no range, so the next bind shows the full track and rangeChosen is false.
		playbackInfo.width = -1;
		playbackInfo.height = -1;
	}

	public final void refreshItem(int position) {
		notifyItemChanged(position);
	}

	public final void notifyPlaybackStarted() {
		if (listener != null) {
			listener.onPlaybackStarted();
		}
	}

	/**
	 * Needs a non-null mediaPlayer.
	 */
	public final void updatePlayIcon(ImageView imageView) {
		imageView.setImageResource(mediaPlayer.isPlaying() ? R.drawable.vc_ic_pause : R.drawable.vc_ic_play_c);
	}

	public class MusicViewHolder extends RecyclerView.ViewHolder {
		public ImageView playIcon;
		public TextView titleText, timeText, startText, endText, cutTimeText;
		public RelativeLayout itemLayout;
		public RangeSeekBar rangeBar;
		public ImageClickAnimView addButton;

		public MusicViewHolder(View itemView) {
			super(itemView);
			this.playIcon = itemView.findViewById(R.id.mPlayX);
			this.titleText = itemView.findViewById(R.id.mTxtNameSong);
			this.timeText = itemView.findViewById(R.id.mTxtTimeSong);
			this.startText = itemView.findViewById(R.id.mTxtTimeSongStart);
			this.endText = itemView.findViewById(R.id.mTxtTimeSongEnd);
			this.itemLayout = itemView.findViewById(R.id.item_child);
			this.rangeBar = itemView.findViewById(R.id.rangebar);
			this.addButton = itemView.findViewById(R.id.btnAdd);
			this.cutTimeText = itemView.findViewById(R.id.txtTimeCutMusicOnl);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MusicViewHolder holder;
		if (this.viewType == 2) {
			holder = new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_off, parent, false));
		} else {
			holder = new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_off_span, parent, false));
		}
		return holder;
	}
}
