/*
 * Lists audio files, plays one at a time through a single shared MediaPlayer, and lets the playing
 * row choose a sub-range to trim and export. Each row is bound from the items list. Only the row
 * whose keepOriginal flag is set and whose label equals trimState.text shows the range bar and
 * time labels. playItem prepares and starts the player and records the row in playingPosition.
 * ProgressUpdater then moves the bar through the shared handler, and RangeChangeListener stores
 * the range and starts a TrimTask. The file, whole or trimmed, reaches FileViewModel through
 * selectFile, which also pops the screen.
 */
package app.editor.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import app.common.NavUtils;
import app.lazy.OnceValue;
import app.lazy.model.MediaSettings;
import app.music.ui.ItemDiffCallback;
import app.music.ui.MusicFragment;
import app.music.ui.PageInfo;
import app.viewmodel4.FileViewModel;
import video.listener.ProcessListener;
import video.util.VideoUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends ListAdapter for its diff callback and submitList, but binding and counting read the
 * public items list directly, so that list decides what each row shows.
 */
public class MusicAdapter
        extends ListAdapter<MediaSettings, MusicAdapter.MusicHolder> implements ProcessListener {

    public Context context;
    /**
     * Rows currently shown; every position the adapter uses indexes into this list, which setItems
     * replaces and restoreItems refills.
     */
    public List<MediaSettings> items = new ArrayList<>();
    /**
     * Full list that restoreItems copies back into items; stopPlayback also clears keepOriginal
     * flags here, so songs filtered out of view lose them too.
     */
    public ArrayList<MediaSettings> originalItems;
    /**
     * One player shared by all rows, created lazily by preparePlayer and reset before another song
     * is loaded into it.
     */
    public MediaPlayer player;

    /**
     * The one handler for progress updates, so any removeCallbacks on it can cancel a loop posted
     * from bind or startProgress.
     */
    public Handler handler = new Handler();
    /**
     * Last ProgressUpdater posted, kept so that stopping, switching or startProgress can remove it
     * before posting again.
     */
    public Runnable progressTask;

    /**
     * Adapter position of the song loaded in the player, or -2 when nothing is loaded; playItem
     * checks for -2 and stopPlayback restores it.
     */
    public int playingPosition = -2;
    /**
     * 2 inflates item_music_off; any other value inflates item_music_off_span.
     */
    public int layoutMode;
    public PlaybackListener listener;
    /**
     * Set when the play button toggles the loaded song; while true, playItem resumes the existing
     * player instead of preparing the file again.
     */
    public boolean manualPlay = false;
    /**
     * Set by RangeChangeListener once a thumb leaves the full range; it gives the chosen row's add
     * button the export action and lets onSuccess deliver the task's file.
     */
    public boolean trimming = false;
    /**
     * Last start-thumb value seen; the player is seeked only when the start changes.
     */
    public int trimStart =0;
    /**
     * Cleared after the first add; bind attaches onAddClicked only while it is true.
     */
    public boolean cutEnabled = true;
    /**
     * The song (text) the trim UI belongs to and its chosen range, position to total in ms; both
     * are -1 until a range is stored.
     */
    public PageInfo trimState;
    public FileViewModel viewModel;

    /**
     * Label of the row drawn with the done icon instead of the add icon.
     */
    public String selectedPath = "";
    public boolean ready=false;
    /**
     * Label of the song being trimmed, stored before export so that onSuccess can pass it to the
     * fragment.
     */
    public String pendingPath = "";

    public boolean pendingCut = false;
    public String pendingFile = null;
    // whether the player ran when audio focus was lost
    public boolean wasPlaying = false;

    /** Every row, whatever the search (the picker's allItems): originalItems. */
    public ArrayList<MediaSettings> getAllItems() {
        return originalItems;
    }

    /** Ends a search: every row again. */
    public void clearSearch() {
        restoreItems();
    }

    /** Restarts the range bar's progress updates of the playing row. */
    public final void startProgress() {
        // Does nothing until bind has created a ProgressUpdater. Removing it first leaves a single
        // pending copy, so two 100 ms loops never run from this call.
        if (progressTask != null) {
            handler.removeCallbacks(progressTask);
            handler.postDelayed(progressTask, 100);
        }
    }


    @Override
    public void onBindViewHolder(MusicHolder holder, int position) {
        // Rows come from items, not from the submitted ListAdapter list.
        MediaSettings item = items.get(position);
        holder.titleText.setText(item.name);
        holder.durationText.setText(item.outputPath);
        holder.cutText.setText(item.outputPath);

        // label is the file path, since it is passed to File and to the player, so a row is marked
        // done when its path equals selectedPath.
        if (item.label.equals(selectedPath)){
            holder.addButton.setImageResource(R.drawable.ic_selected_done_music);
        }else holder.addButton.setImageResource(R.drawable.vc_ic_add);



        // The player is touched only after the null check, because bind runs before any song has
        // been prepared.
        if (item.keepOriginal && player != null && trimState != null && trimState.text.equals(item.label)) {
            // Setup the trimming UI
            holder.rangeBar.setMinThumbValue(0);
            holder.rangeBar.setMaxThumbValue(player.getDuration());

            if (player.isPlaying()) {
                holder.playButton.setImageResource(R.drawable.sm_ic_pause);

                // Start updating the progress bar
                ProgressUpdater progress = new ProgressUpdater(this, holder);
                // Stored in the shared field so that togglePlay, stopPlayback and playItem can
                // cancel it with removeCallbacks.
                progressTask = progress;
                handler.postDelayed(progress, 100);

                // Change UI when playback ends
                player.setOnCompletionListener(completed -> {
                    holder.playButton.setImageResource(R.drawable.vc_ic_play_c);
                });
            } else {
                holder.playButton.setImageResource(R.drawable.vc_ic_play_c);
                // While paused, the middle thumb marks the current playback position in ms.
                holder.rangeBar.setBetweenThumbValue(player.getCurrentPosition());
            }

            // Set the total duration
            holder.endText.setText(NavUtils.formatDuration(Long.parseLong(String.valueOf(player.getDuration()))));
            // Show the trimming UI
            holder.itemLayout.setVisibility(View.VISIBLE);
        } else {
            // Hide trimming UI and reset play button
            holder.playButton.setImageResource(R.drawable.vc_ic_play_x);
            holder.itemLayout.setVisibility(View.GONE);
        }

        // Set click listeners
        holder.itemView.setOnClickListener(given -> togglePlay(holder,given));
        // Click listeners are chosen from the row's flag at bind time, so a row must be rebound
        // after keepOriginal changes; the notify calls in the play methods do that.
        try {
            if (items.get(holder.getAdapterPosition()).keepOriginal) {
                holder.playButton.setOnClickListener(given -> {
                    try {
                        // Set before toggling so that a later playItem on this row skips preparing
                        // the file again.
                        manualPlay = true;
                        // Only the loaded song is paused or resumed from this button.
                        if (playingPosition == holder.getAdapterPosition()) {
                            if (player != null) {
                                if (player.isPlaying()) {
                                    player.pause();
                                } else {
                                    player.start();
                                    notifyPlaybackStarted();
                                }
                                updatePlayIcon(holder.playButton);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                try {
                    holder.playButton.setOnClickListener(given -> {
                        // A row without the flag starts its song through playItem, which flags the
                        // row and rebinds all rows.
                        playItem(holder, holder.getAdapterPosition());
                    });
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Set up the add button; the row of the chosen range gets the export instead, further down
        boolean trimSelected = trimming && item.keepOriginal && player != null && trimState != null && trimState.text.equals(item.label) && trimState.position >= 0;
        if (!trimSelected) {
            if (cutEnabled){
                holder.addButton.setOnClickListener(given->onAddClicked(holder,given));
            }
        }

        // Handle trimming setup if the item is playing
        if (item.keepOriginal && player != null && trimState != null && trimState.text.equals(item.label)) {
            // MediaPlayer durations and all thumb values are in milliseconds.
            int duration = player.getDuration();
            holder.rangeBar.setMax(duration);

            // Restore previous thumb values if available
            if (trimState != null && trimState.text.equals(item.label)) {
                // A stored range is reused only if it fits this file. For example, position 2000
                // and total 9000 on a 30000 ms song restore those thumbs, while a total of 40000
                // falls back to 0..30000.
                if (trimState.position >= 0 && trimState.total <= duration) {
                    holder.rangeBar.setMinThumbValue(trimState.position);
                    holder.rangeBar.setMaxThumbValue(trimState.total);
                } else {
                    holder.rangeBar.setMinThumbValue(0);
                    holder.rangeBar.setMaxThumbValue(player.getDuration());
                }
            } else {
                holder.rangeBar.setMinThumbValue(0);
                holder.rangeBar.setMaxThumbValue(player.getDuration());
            }

            // Update time labels based on the new values
            int end = holder.rangeBar.getMaxThumbValue();
            int start = holder.rangeBar.getMinThumbValue();

            // For example, start 2000 and end 9000 show a cut length of 7000 ms.
            holder.cutText.setText(NavUtils.formatTime(end - start));
            holder.startText.setText(NavUtils.formatTime(start));
            holder.endText.setText(NavUtils.formatTime(end));

            // Set the slider listener
            RangeChangeListener rangeListener = new RangeChangeListener(this, item, start, end, holder);
            holder.rangeBar.setSeekBarChangeListener(rangeListener);
            if (trimSelected) {
                // Export replaces the add action, so a tap trims the file instead of selecting it
                // whole.
                holder.addButton.setOnClickListener(given -> rangeListener.exportClip(item, holder, given));
            }
        }
    }

    @Override
    public MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (layoutMode == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_off, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_off_span, parent, false);
        }
        return new MusicHolder(itemView);
    }

    /**
     * Looks up each row view once when the row is inflated. Bind uses every field without null
     * checks, so both layouts need all these ids.
     */
    public class MusicHolder
            extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView durationText;
        public ImageClickAnimView playButton;
        public ImageClickAnimView addButton;
        public RangeSeekBar rangeBar;
        public TextView startText;
        public TextView endText;
        public TextView cutText;
        public RelativeLayout itemLayout;

        public MusicHolder(View itemView) {
            super(itemView);
            playButton = itemView.findViewById(R.id.mPlayX);
            titleText = itemView.findViewById(R.id.mTxtNameSong);
            durationText = itemView.findViewById(R.id.mTxtTimeSong);

             startText =itemView.findViewById(R.id.mTxtTimeSongStart);
            endText = itemView.findViewById(R.id.mTxtTimeSongEnd);
            itemLayout = itemView.findViewById(R.id.item_child);
            rangeBar = itemView.findViewById(R.id.rangebar);
            addButton = itemView.findViewById(R.id.btnAdd);
            cutText =itemView.findViewById(R.id.txtTimeCutMusicOnl);
        }
    }

    /**
     * Row tap. On a flagged row whose player is paused, it only clears the flag, stops progress
     * updates and rebinds, which hides the trim UI. In every other case it hands the row to
     * playItem.
     */
    public void togglePlay(MusicHolder holder, View view) {
        try {
            int itemIndex;
            if (items.get(holder.getAdapterPosition()).keepOriginal) {
                if (player == null) return;

                if (!player.isPlaying()) {
                    items.get(holder.getAdapterPosition()).keepOriginal = false;

                    // Stop any ongoing progress updates
                    if (handler != null && progressTask != null) {
                        handler.removeCallbacks(progressTask);
                    }
                    // Rebinds the loaded row so that the cleared flag hides its range bar.
                    notifyItemChanged(playingPosition);
                    return;
                }
                itemIndex = holder.getAdapterPosition();
            } else {
                itemIndex = holder.getAdapterPosition();
            }

            playItem(holder, itemIndex);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void onAddClicked(MusicHolder holder, View view) {
        try {
            // Selects the file whole, without trimming.
            String filePath = items.get(holder.getAdapterPosition()).label;

            if (listener != null) {
                // The listener is cast to MusicFragment, so any other PlaybackListener throws
                // ClassCastException here.
                MusicFragment fragment = (MusicFragment) listener;
                try {
                    fragment.setStoredValue(filePath);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
            }

            selectFile(new File(filePath));

            // Stops later bind passes from attaching the add action.
            cutEnabled = false;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the fragment for audio focus each time playback starts or resumes.
     */
    public final void notifyPlaybackStarted() {
        if (listener != null) {
            MusicFragment fragment = (MusicFragment) listener;
            fragment.requestAudioFocus();
        }
    }

    /**
     * Acts only while the player is playing: it resets the player, clears the keepOriginal flags,
     * cancels progress updates and marks nothing as loaded.
     */
    public void stopPlayback() {
        if (player != null && player.isPlaying()) {
            manualPlay = false;
            player.reset();

            // When playingPosition lies past the shown list, the first flagged song in the full
            // list is cleared, and its row is rebound if it is shown.
            if (playingPosition >= getItemCount()) {
                // Search for a media item with keepOriginal == true
                for (MediaSettings item : originalItems) {
                    if (item.keepOriginal) {
                        item.keepOriginal = false;
                        int index = items.indexOf(item);
                        if (index >= 0) {
                            notifyItemChanged(index); // Notify the adapter
                        }
                        break;
                    }
                }
            } else {
                // The list may have been filtered or replaced since playback began, so the
                // flagged item is looked up rather than taken from the old index.
                for (MediaSettings item : originalItems) {
                    if (item.keepOriginal) {
                        item.keepOriginal = false;
                    }
                }
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).keepOriginal) {
                        items.get(i).keepOriginal = false;
                        notifyItemChanged(i);
                    }
                }
            }

            if (handler != null && progressTask != null) {
                handler.removeCallbacks(progressTask);
            }

            notifyItemChanged(playingPosition);
            // -2 is the nothing-loaded marker that playItem checks before resetting the player.
            playingPosition = -2;
        }
    }


    /**
     * There are three cases. A different row stops the old song, then flags and starts this one.
     * The same row with its flag set pauses or resumes and clears the flag. The same row without
     * the flag sets it, prepares again unless manualPlay is set, and starts. Every case rebinds
     * all rows and resets trimState to this song with no range.
     */
    public final void playItem(MusicHolder holder, int position) {
        MediaSettings song = items.get(position);
        String songPath = song.label;

        if (playingPosition != position) {
            if (playingPosition != -2) {
                // Guarded because playingPosition can be out of range after the list was filtered
                // or replaced.
                if (playingPosition>=0 && playingPosition< items.size()){
                    items.get(playingPosition).keepOriginal = false;
                }
                if (player!=null){
                    player.reset();
                    // Cancels the old song's progress loop before the player is reused.
                    handler.removeCallbacks(progressTask);
                }
            }

            playingPosition = holder.getAdapterPosition();
            song.keepOriginal = true;

            try {
                preparePlayer(songPath);
                player.start();
                notifyPlaybackStarted();
            } catch (IOException e) {
                e.printStackTrace();
                // setDataSource throws IOException when the path cannot be opened. The user sees a
                // missing-file toast and scanMedia is called with that path; start is skipped.
                Toast.makeText(context, R.string.file_not_exists, Toast.LENGTH_SHORT).show();
                VideoUtils.scanMedia(songPath, context);
            }
        } else {
            if (player == null) {
                try {
                    preparePlayer(songPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.file_not_exists, Toast.LENGTH_SHORT).show();
                    VideoUtils.scanMedia(songPath, context);
                }
            }

            if (items.get(position).keepOriginal) {
                // Pause or resume
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                    notifyPlaybackStarted();
                }
                items.get(position).keepOriginal = false;
            } else {
                items.get(position).keepOriginal = true;

                if (!manualPlay) {
                    try {
                        preparePlayer(songPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.file_not_exists, Toast.LENGTH_SHORT).show();
                        VideoUtils.scanMedia(songPath, context);
                    }
                }

                player.start();
                notifyPlaybackStarted();
            }
        }

        // Update the UI
        holder.playButton.setImageResource(player.isPlaying() ? R.drawable.sm_ic_pause : R.drawable.vc_ic_play_c);
        // A full rebind, so the previous row loses its trim UI and this row gains it.
        notifyDataSetChanged();

        // Reset the trim state to the current song
        if (trimState == null) trimState = new PageInfo();
        trimState.text = songPath;
        // -1 means no range has been chosen, so bind shows the full range and trimSelected stays
        // false until a thumb moves.
        trimState.position = -1;
        trimState.total = -1;
    }


    /**
     * Posts the file wrapped in a OnceValue to the FileViewModel scoped to the activity, then pops
     * this screen; context must be a FragmentActivity.
     */
    public final void selectFile(File file) {
        FragmentActivity activity = (FragmentActivity) context;
        viewModel = NavUtils.getViewModelProvider(activity).get(FileViewModel.class);
        viewModel.files.postValue(new OnceValue<>(file));
        activity.getSupportFragmentManager().popBackStack();
    }


    public void setItems(List<MediaSettings> newItems) {
        // items keeps the caller's own list, originalItems gets a copy, and submitList gets
        // another copy; rows are drawn from items.
        items = newItems;
        originalItems.clear();
        originalItems.addAll(newItems);

        List<MediaSettings> sortedItems = new ArrayList<>(newItems);


        submitList(sortedItems);
    }

    /**
     * Refills the shown list in place from originalItems and rebinds every row.
     */
    public void restoreItems() {
        items.clear();
        items.addAll(originalItems);
        pendingFile=null;
        notifyDataSetChanged();
    }

    public MusicAdapter(Context context, int layoutMode, String selectedPath, PlaybackListener listener) {
        super(new ItemDiffCallback());
        this.context = context;
        this.layoutMode = layoutMode;
        originalItems = new ArrayList<>();
        // items is still empty here, so originalItems stays empty until setItems fills it.
        originalItems.addAll(items);
      this.selectedPath=selectedPath;
      this.listener=listener;
    }


    /**
     * Prepares synchronously on the calling thread. setDataSource needs an idle player, which is
     * why callers reset it before switching songs. An IllegalStateException is printed rather than
     * thrown.
     */
    public final void preparePlayer(String path) throws IOException {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void updatePlayIcon(ImageView playButton) {
        // Pause icon while playing, play icon otherwise.
        playButton.setImageResource(player.isPlaying() ? R.drawable.sm_ic_pause : R.drawable.vc_ic_play_c);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Callback from the TrimTask that exportClip starts. When a range was chosen, it stores the
     * source song's path in the fragment and passes the file reported by the task to selectFile.
     */
    @Override
    public void onSuccess(File inputFile, String tempDirName) {
        if (trimming) {
            if (listener != null) {

                MusicFragment fragment = (MusicFragment) listener;
                fragment.setStoredValue(pendingPath);
            }
            selectFile(inputFile);
        }
    }

    @Override
    public int getItemCount() {
        // Counts items rather than the submitted list, so the count matches what bind reads.
        return items.size();
    }
}
