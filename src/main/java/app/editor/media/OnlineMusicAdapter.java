/*
 * Lists online music tracks in a RecyclerView and lets the user preview each one, download it into
 * the music download directory, trim it with a range bar and hand the chosen file back through
 * FileViewModel. Rows are bound from myMusicEntityList, where null entries become loading rows,
 * while originalMyMusicEntityList holds every row. Each entity's playing flag together with
 * playingPosition marks the row that owns the one shared MediaPlayer. togglePlayback and
 * playOffline start, pause or switch that player, either from the downloaded file or, for a row
 * without one, by preparing item.path asynchronously; they then rebind rows so onBindViewHolder
 * redraws icons, the range bar and its 100 ms ticker. Range changes flow through TrimSeekListener
 * into videoMetadata and the trimming flag, after which the add button runs TrimTask and onSuccess
 * posts the trimmed result.
 */
package app.editor.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.music.db.MusicEntity;
import app.music.ui.MusicFragment;
import app.lazy.OnceValue;
import app.lazy.model.VideoMetadata;
import app.ticker.NetworkUtils;
import app.util.FileUtilsKt;
import app.util.ThrottledClickListener;
import app.viewmodel4.FileViewModel;
import shared.support.helper.ui.NavUtils;
import video.listener.ProcessListener;
import video.trim.TrimTask;

import com.agrawalsuneet.loaderspack.loaders.CircularSticksLoader;
import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar;
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProcessListener {
    /**
     * Ticker that moves the playing row's range-bar marker every 100 ms; onBindViewHolder replaces
     * it, and the pause and stop paths remove it from handler.
     */
    public Runnable ri;
    /**
     * Shared trim state for one item: codec holds the item id, width the start and height the end
     * in player milliseconds. togglePlayback resets both bounds to -1, which the width >= 0 checks
     * in onBindViewHolder treat as no stored trim.
     */
    public VideoMetadata videoMetadata;
    public FileViewModel fileViewModel;
    /**
     * Absolute path of the untrimmed source, set just before TrimTask runs so that onSuccess can
     * pass it to the fragment.
     */
    public String downloadedPath = "";
    /**
     * Compared with each row's local download path in onBindViewHolder; a match shows the done
     * icon instead of the add icon.
     */
    public String selectedPath = "";
    /**
     * A single player is shared by all rows; the switching paths reset, release or recreate it
     * rather than keeping one per row.
     */
    public MediaPlayer player = new MediaPlayer();
    public Handler handler = new Handler();
    // -2 while no item is playing
    public int playingPosition = -2;
    public Context context;
    /**
     * A null entry is bound as a loading row (view type 0) instead of a track.
     */
    public List<MusicEntity> myMusicEntityList;
    /**
     * Used by clearPlayingFlag and stopPlayback to find a set playing flag when playingPosition
     * does not point at a playing shown row.
     */
    public ArrayList<MusicEntity> originalMyMusicEntityList;
    public PlaybackListener playbackListener;
    /**
     * Set by the play-button listeners; while true, togglePlayback keeps the current player
     * instead of building a fresh one from the file. stopPlayback clears it.
     */
    public boolean manualPlay = false;
    /**
     * Set once the range bar is narrowed below the full duration; TrimClickListener and onSuccess
     * act only while it is true.
     */
    public boolean trimming = false;
    /**
     * Last start value reported by the range bar, so the player seeks only when the start thumb
     * actually moves.
     */
    public int trimStart = 0;
    /**
     * Item ids with a download in progress; onBindViewHolder reads it so a recycled row keeps
     * showing its loader.
     */
    public HashMap<String, Boolean> downloading = new HashMap<>();
    /**
     * False from prepareAsync until a prepared callback runs; the streaming toggle path ignores
     * taps until then.
     */
    public boolean ready = false;
    public boolean stopped = false;
    // the picker's audio-focus and pause bookkeeping
    public boolean wasPlaying = false;
    public boolean shouldResume = false;
    /** Ids whose selection an emptied search keeps; none unless set. */
    public Settings settings;

    public static class Settings {
        public final java.util.HashSet<String> selectedIds = new java.util.HashSet<>();
    }

    /** The shown rows (the picker's items): myMusicEntityList. */
    public List<MusicEntity> getItems() {
        return this.myMusicEntityList;
    }

    public void setItems(List<MusicEntity> items) {
        this.myMusicEntityList = items;
    }

    /** Every row, whatever the search (the picker's allItems): originalMyMusicEntityList. */
    public ArrayList<MusicEntity> getAllItems() {
        return this.originalMyMusicEntityList;
    }

    /** Restarts the playhead ticker of the playing row. */
    public final void startProgress() {
        // Removing before posting keeps at most one pending copy of ri, so ticks never stack up
        // and run faster than every 100 ms.
        if (ri != null) {
            handler.removeCallbacks(ri);
            handler.postDelayed(ri, 100);
        }
    }

    /**
     * myMusicEntityList stays null here and getItemCount calls size() on it, so setItems must run
     * before the RecyclerView asks for the count.
     */
    public OnlineMusicAdapter(Context context, String selectedPath, PlaybackListener playbackListener) {
        this.context = context;
        this.originalMyMusicEntityList = new ArrayList<>();
        this.selectedPath = selectedPath;
        this.playbackListener = playbackListener;
    }

    @Override
    public int getItemCount() {
        return this.myMusicEntityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.myMusicEntityList.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int inViewType) {
        // Type 0 comes from a null entry in getItemViewType and gets the loading layout; every
        // other type gets a track row.
        if(inViewType == 0){
            View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(loadingView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final MusicEntity item = this.myMusicEntityList.get(holder.getAdapterPosition());
            String mainDir = FileUtilsKt.getDownloadMusicDir().getAbsolutePath();
            // The local copy is named from the title, so its existence decides whether the row
            // shows download or add and which source playback uses.
            final File file = new File(mainDir, musicFileName(this.myMusicEntityList.get(holder.getAdapterPosition()).title));

            final Boolean isDownloading = this.downloading.get(item.id);

            if (isDownloading != null && isDownloading.booleanValue()) {
                viewHolder.loadingView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.loadingView.setVisibility(View.GONE);
            }

            viewHolder.titleView.setText(item.title);

            // Duration is a string of whole seconds: 125 gives 2 min 5 s, shown as "02:05"; 605
            // gives "10:05"; 0 or a negative value gives "00:00".
            int duration = Integer.parseInt(item.duration);

            String durationStr;

            if (duration <= 0) {
                durationStr = "00:00";
            } else {
                int minutes = duration / 60;
                int seconds = duration % 60;
                durationStr = (minutes > 9 ? String.valueOf(minutes) : "0" + minutes) + ":" + (seconds > 9 ? String.valueOf(seconds) : "0" + seconds);
            }

            viewHolder.durationView.setText(durationStr);

            // Starts at the full length; for a playing downloaded row it is replaced further down
            // with the length between the range thumbs.
            viewHolder.cutTimeView.setText(durationStr);

            if (file.getPath().equals(this.selectedPath)) {
                viewHolder.addView.setImageResource(R.drawable.ic_selected_done_music);
            } else {
                viewHolder.addView.setImageResource(R.drawable.vc_ic_add);
            }

            viewHolder.downloadView.setOnClickListener(new DownloadClickListener(1200L, holder, item, mainDir, viewHolder));

            if (file.exists()) {
                // Pointing item.path at the local copy makes the streaming path and playOffline's
                // recreate read the downloaded file instead of the remote source.
                item.path = file.getAbsolutePath();
                viewHolder.downloadView.setVisibility(View.GONE);
                viewHolder.addView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadView.setVisibility(View.VISIBLE);
                viewHolder.addView.setVisibility(View.INVISIBLE);
            }

            // The plain "add" listener is installed unless a trim is pending for this row.
            // TrimSeekListener installs a listener on this view that adds the trimmed file
            // instead.
            boolean trimSelected = trimming && item.playing && videoMetadata != null && videoMetadata.width >= 0 && videoMetadata.codec.equals(item.id);
            // trimSelected also needs videoMetadata to carry this row's id with a start of 0 or
            // more, which togglePlayback's -1 reset rules out until the range bar is moved again.
            if (!trimSelected) {
                viewHolder.addView.setOnClickListener(new ThrottledClickListener(750L) {
                    @Override
                    public void onThrottledClick(final View view) {
                        try {
                            // Posts the untrimmed local file and pops the back stack first, then
                            // stores the same path in the fragment.
                            postFileToViewModel(file);

                            if (playbackListener != null) {
                                try {
                                    String originalPath = file.getPath();

                                    MusicFragment fragment = (MusicFragment) playbackListener;

                                    fragment.setStoredValue(originalPath);
                                } catch (ArrayIndexOutOfBoundsException ill) {
                                    ill.printStackTrace();
                                }
                            }
                        }catch (ArrayIndexOutOfBoundsException ill){
                            ill.printStackTrace();
                        }
                    }
                });
            } else {
                viewHolder.addView.setOnClickListener(new TrimClickListener(new TrimSeekListener(item, viewHolder, file)));
            }

            // Only a playing row with a downloaded file expands its range bar; the thumbs set here
            // are replaced by the stored-trim check further down.
            if (file.exists() && item.playing && player != null) {
                viewHolder.rangeBar.setMinThumbValue(0);
                viewHolder.rangeBar.setMaxThumbValue(player.getDuration());

                if (player.isPlaying()) {
                    viewHolder.playButton.setImageResource(R.drawable.vc_ic_pause);

                    if (ri != null) {
                        handler.removeCallbacks(ri);
                    }
                    // Loops inside the selection: with thumbs at 5000 and 20000, a position of
                    // 20030 seeks back to 5000 and playback continues from there.
                    ri = new Runnable() {
                        @Override
                        public void run() {
                            int currentPosition = player.getCurrentPosition();

                            if (currentPosition >= viewHolder.rangeBar.getMaxThumbValue()) {
                                currentPosition = viewHolder.rangeBar.getMinThumbValue();

                                player.seekTo(currentPosition);
                            }

                            viewHolder.rangeBar.setBetweenThumbValue(currentPosition);

                            handler.postDelayed(this, 100);
                        }
                    };

                    handler.postDelayed(ri, 100);

                    // Resets only the icon when the track ends; the ticker keeps being posted
                    // until a stop path removes it.
                    player.setOnCompletionListener(mediaPlayer -> viewHolder.playButton.setImageResource(R.drawable.vc_ic_play_c));
                } else {
                    viewHolder.rangeBar.setBetweenThumbValue(player.getCurrentPosition());
                    viewHolder.playButton.setImageResource(R.drawable.vc_ic_play_c);
                }

                viewHolder.endView.setText(NavUtils.formatDuration(Long.parseLong(String.valueOf(player.getDuration()))));

                viewHolder.childLayout.setVisibility(View.VISIBLE);
            } else {
                // Rows without a downloaded file keep their play icon in step with the streaming
                // player, while non-playing rows collapse.
                if (!file.exists()) {
                    if (player != null && item.playing) {
                        if (player.isPlaying()) {
                            viewHolder.playButton.setImageResource(R.drawable.vc_ic_pause);
                        } else {
                            viewHolder.playButton.setImageResource(R.drawable.vc_ic_play_c);
                        }
                    } else {
                        viewHolder.playButton.setImageResource(R.drawable.vc_ic_play_x);

                        viewHolder.childLayout.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.playButton.setImageResource(R.drawable.vc_ic_play_x);

                    viewHolder.childLayout.setVisibility(View.GONE);
                }
            }

            // Reads the adapter position at click time, so a row that has moved since binding
            // toggles its current index.
            viewHolder.itemView.setOnClickListener(view -> togglePlayback(viewHolder, viewHolder.getAdapterPosition()));

            View.OnClickListener onClickListener;

            // A playing row gets a pause/resume listener that acts only while it is still
            // playingPosition; any other row goes through togglePlayback.
            if (this.myMusicEntityList.get(holder.getAdapterPosition()).playing) {
                if (file.exists()) {
                    onClickListener = v -> {
                        manualPlay = true;

                        if (playingPosition == holder.getAdapterPosition()) {
                            if (player != null) {
                                if (player.isPlaying()) {
                                    player.pause();
                                } else {
                                    player.start();
                                    notifyPlayStarted();
                                }

                                updatePlayIcon(viewHolder.playButton, file);
                            }
                        }
                    };
                } else {
                    // The streaming variant also removes the ticker on pause, since a row without
                    // a file has no range bar to update.
                    onClickListener = view -> {
                        viewHolder.childLayout.setVisibility(View.GONE);

                        manualPlay = true;

                        if (playingPosition == holder.getAdapterPosition() && player != null) {
                            viewHolder.childLayout.setVisibility(View.GONE);

                            if (player.isPlaying()) {
                                viewHolder.playButton.setImageResource(R.drawable.vc_ic_play_c);

                                player.pause();

                                if (handler != null && ri != null) {
                                    handler.removeCallbacks(ri);
                                }
                            } else {
                                viewHolder.playButton.setImageResource(R.drawable.vc_ic_pause);

                                viewHolder.childLayout.setVisibility(View.GONE);

                                player.start();
                                notifyPlayStarted();
                            }

                            updatePlayIcon(viewHolder.playButton, file);
                        }
                    };
                }
            } else {
                onClickListener = view -> togglePlayback(viewHolder, viewHolder.getAdapterPosition());
            }

            viewHolder.playButton.setOnClickListener(onClickListener);

            // Restores a stored trim: codec equal to this id, width 30000 and height 90000 on a
            // 180000 ms track set the thumbs to 30000..90000 and the cut label to 60000 ms.
            if (item.playing) {
                if (file.exists()) {
                    int duration1 = player.getDuration();

                    viewHolder.rangeBar.setMax(duration1);

                    // A stored end longer than this track's duration is rejected, and the full
                    // range is shown instead.
                    if (videoMetadata != null && videoMetadata.width >= 0 && videoMetadata.height <= duration1 && videoMetadata.codec.equals(item.id)) {
                        viewHolder.rangeBar.setMinThumbValue(videoMetadata.width);
                        viewHolder.rangeBar.setMaxThumbValue(videoMetadata.height);
                    } else {
                        viewHolder.rangeBar.setMinThumbValue(0);
                        viewHolder.rangeBar.setMaxThumbValue(player.getDuration());

                    }

                    int diff = viewHolder.rangeBar.getMaxThumbValue() - viewHolder.rangeBar.getMinThumbValue();

                    viewHolder.cutTimeView.setText(NavUtils.formatMillis(diff));
                    viewHolder.startView.setText(NavUtils.formatMillis(viewHolder.rangeBar.getMinThumbValue()));
                    viewHolder.endView.setText(NavUtils.formatMillis(viewHolder.rangeBar.getMaxThumbValue()));

                    // The listener is rebuilt on every bind so that it refers to this holder and
                    // file.
                    viewHolder.rangeBar.setSeekBarChangeListener(new TrimSeekListener(item, viewHolder, file));
                } else {
                    // Shown on every bind of a playing row that has no local copy, because
                    // trimming needs the downloaded file.
                    Toast.makeText(this.context, "Please download music before editing", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Toggle play/pause for an item. Handles switching between playing items.
     */
    public final void togglePlayback(ItemViewHolder viewHolder, int position) {
        // The path is recomputed from the title at this position, matching the name
        // onBindViewHolder and the download use.
        File musicFile = new File(FileUtilsKt.getDownloadMusicDir(), musicFileName(this.myMusicEntityList.get(position).title));

        // Online, both local and streamed playback are possible; offline, only a downloaded file
        // can play, through playOffline.
        if (NetworkUtils.isConnected(context)) {
            // Switching to another row: the previous row's flag is cleared and the player reset
            // before the new row takes over.
            if (playingPosition != position) {
                if (musicFile.exists()) {
                    // -2 means nothing was playing, so there is no previous row to clear or stop.
                    if (playingPosition != -2) {
                        clearPlayingFlag(playingPosition);
                        if (player != null) {
                            player.reset();
                            handler.removeCallbacks(ri);
                        }
                    }

                    try {
                        playingPosition = position;
                        myMusicEntityList.get(position).playing = true;
                        releasePlayer();
                        // A local copy is played synchronously: the old player is released and a
                        // new one is created and started at once.
                        player = MediaPlayer.create(context, Uri.parse(musicFile.getAbsolutePath()));
                        player.start();
                        notifyPlayStarted();
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    if (playingPosition != -2) {
                        clearPlayingFlag(playingPosition);
                        if (player != null) {
                            player.reset();
                            handler.removeCallbacks(ri);
                        }
                    }

                    // Without a local copy the row streams from item.path; the flag and position
                    // are set first so the prepared callback can confirm the row is still current.
                    playingPosition = position;
                    myMusicEntityList.get(position).playing = true;

                    if (player == null) {
                        player = new MediaPlayer();
                    }
                    AudioAttributes.Builder builder = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    player.setAudioAttributes(builder.build());
                    player.reset();
                    try {
                        player.setDataSource(myMusicEntityList.get(position).path);
                        // ready stays false until onFirstPrepared, and the prepared callback
                        // starts playback only if playingPosition still equals this position, so
                        // fast switching between rows drops stale prepares.
                        ready = false;
                        player.prepareAsync();
                        player.setOnPreparedListener(mp -> onFirstPrepared(position, viewHolder, musicFile, mp));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        myMusicEntityList.get(position).playing = false;
                        Toast.makeText(App.getInstance(), "Error playing", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Same row with no player: a local file gets a new player, and the row's flag
                // decides between pausing and starting it.
                if (player == null) {
                    if (musicFile.exists()) {
                        releasePlayer();
                        player = MediaPlayer.create(context, Uri.parse(musicFile.getAbsolutePath()));

                        if (myMusicEntityList.get(position).playing) {
                            if (player.isPlaying()) {
                                player.pause();
                            } else {
                                player.start();
                                notifyPlayStarted();
                            }
                            myMusicEntityList.get(position).playing = false;
                        } else {
                            myMusicEntityList.get(position).playing = true;

                            if (!manualPlay) {
                                player = MediaPlayer.create(context, Uri.parse(musicFile.getAbsolutePath()));
                            }

                            player.start();
                            notifyPlayStarted();
                        }

                        updatePlayIcon(viewHolder.playButton, musicFile);
                        notifyDataSetChanged();
                    } else {
                        if (player == null) {
                            player = new MediaPlayer();
                        }
                        AudioAttributes.Builder builder = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC);
                        player.setAudioAttributes(builder.build());
                        player.reset();
                        try {
                            player.setDataSource(myMusicEntityList.get(position).path);
                            player.prepareAsync();
                            player.setOnPreparedListener(mp -> onSecondPrepared(position, viewHolder, musicFile, mp));
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        if (!player.isPlaying()) {
                            viewHolder.childLayout.setVisibility(View.GONE);
                            player.start();
                            notifyPlayStarted();
                        } else {
                            viewHolder.childLayout.setVisibility(View.GONE);
                            if (ri != null && handler != null) {
                                handler.removeCallbacks(ri);
                            }
                            player.pause();
                        }
                    }
                } else if (musicFile.exists()) {
                    if (myMusicEntityList.get(position).playing) {
                        if (player != null) {
                            player.reset();
                            if (ri != null && handler != null) {
                                handler.removeCallbacks(ri);
                            }
                            myMusicEntityList.get(position).playing = false;
                            // Notified before playingPosition becomes -2 so that the old index is
                            // still the one redrawn.
                            notifyItemChanged(playingPosition);
                            playingPosition = -2;
                        }
                    } else {
                        clearPlayingFlag(playingPosition);
                        myMusicEntityList.get(position).playing = true;

                        if (!manualPlay) {
                            releasePlayer();
                            player = MediaPlayer.create(context, Uri.parse(musicFile.getAbsolutePath()));
                        }

                        player.start();
                        notifyPlayStarted();
                    }

                    updatePlayIcon(viewHolder.playButton, musicFile);
                    notifyDataSetChanged();
                } else {
                    viewHolder.childLayout.setVisibility(View.GONE);
                    AudioAttributes.Builder builder = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    player.setAudioAttributes(builder.build());

                    if (ready && !player.isPlaying()) {
                        viewHolder.childLayout.setVisibility(View.GONE);
                        player.start();
                        notifyPlayStarted();
                    } else if (ready) {
                        viewHolder.childLayout.setVisibility(View.GONE);
                        if (ri != null && handler != null) {
                            handler.removeCallbacks(ri);
                        }
                        player.pause();
                    }
                }
            }

            notifyDataSetChanged();
        } else if (!NetworkUtils.isConnected(context) && musicFile.exists() || musicFile.exists()) {
            // Offline, but the file was already downloaded
            playOffline(position, musicFile);
        } else {
            Toast.makeText(this.context, "The device is not connected to the internet",
                    Toast.LENGTH_SHORT).show();
        }

        updatePlayIcon(viewHolder.playButton, musicFile);

        // Selecting a row resets the trim state to this id with -1 bounds, so the next bind shows
        // the full range until the thumbs move.
        if (videoMetadata == null) {
            videoMetadata = new VideoMetadata();
        }
        videoMetadata.codec = myMusicEntityList.get(position).id;
        videoMetadata.width = -1;
        videoMetadata.height = -1;
    }

    /**
     * Plays or pauses an item from its downloaded file.
     */
    public final void playOffline(int position, File musicFile) {
        // Offline counterpart of togglePlayback; a row can only play from its local copy here.
        int current = playingPosition;

        if (current != position) {
            if (current != -2) {
                clearPlayingFlag(current);
                if (player != null) {
                    player.reset();
                    handler.removeCallbacks(ri);
                }
            }

            playingPosition = position;
            myMusicEntityList.get(position).playing = true;
            releasePlayer();
            player = MediaPlayer.create(context, Uri.parse(musicFile.getAbsolutePath()));
            player.start();
            notifyPlayStarted();
        } else {
            if (player == null) {
                player = MediaPlayer.create(context, Uri.parse(musicFile.getAbsolutePath()));
            }

            // The playing flag, not the player state, decides the toggle: a flagged row is paused
            // and unflagged, otherwise the player is rebuilt from item.path and started.
            if (myMusicEntityList.get(position).playing) {
                if (player.isPlaying()) {
                    player.pause();
                }
                myMusicEntityList.get(position).playing = false;
            } else {
                myMusicEntityList.get(position).playing = true;
                try {
                    player.release();
                    player = MediaPlayer.create(context, Uri.parse(myMusicEntityList.get(position).path));
                    player.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Runs when the prepare started in togglePlayback completes; it starts playback only if the
     * user has not switched to another row meanwhile.
     */
    public void onFirstPrepared(int position, ItemViewHolder viewHolder, File musicFile, MediaPlayer mediaPlayer) {
        ready = true;
        if (playingPosition == position) {
            mediaPlayer.start();
            updatePlayIcon(viewHolder.playButton, musicFile);
            notifyDataSetChanged();
        }
    }

    /**
     * Same check as onFirstPrepared, used by the same-row streaming path after the player was
     * missing.
     */
    public void onSecondPrepared(int position, ItemViewHolder viewHolder, File musicFile, MediaPlayer mediaPlayer) {
        ready = true;
        if (playingPosition == position) {
            mediaPlayer.start();
            updatePlayIcon(viewHolder.playButton, musicFile);
            notifyDataSetChanged();
        }
    }

    public final void notifyPlayStarted() {
        if (playbackListener != null) {
            ((MusicFragment) playbackListener).onPlaybackStarted();
        }
    }

    /**
     * Does nothing unless the player is playing; a paused player keeps its row flag and position.
     */
    public void stopPlayback() {
        if (player != null) {
            if (player.isPlaying()) {
                manualPlay = false;

                player.reset();

                int modifiedPosition = playingPosition;

                // If playingPosition is in range and still flagged, only that row is cleared;
                // otherwise the full list is scanned for any flagged entries.
                if (modifiedPosition < getItemCount() && this.myMusicEntityList.get(modifiedPosition).playing) {
                    this.myMusicEntityList.get(modifiedPosition).playing = false;
                    notifyItemRangeChanged(modifiedPosition, 1, null);
                } else {
                    for (MusicEntity item : this.originalMyMusicEntityList) {
                        if (item.playing) {
                            item.playing = false;

                            // An entry hidden by the current list gives -1 from indexOf and is
                            // cleared without a row notification.
                            modifiedPosition = this.myMusicEntityList.indexOf(item);

                            if (modifiedPosition >= 0) {
                                notifyItemChanged(modifiedPosition);
                            }
                        }
                    }
                }

                if (handler != null && ri != null) {
                    handler.removeCallbacks(ri);
                }

                playingPosition = -2;
            }
        }
    }

    @Override
    public void onSuccess(File mFiles, String originalFiles) {
        // Only a trim result is posted; the fragment receives downloadedPath, the untrimmed
        // source, rather than the trimmed output path.
        if (this.trimming) {
            postFileToViewModel(mFiles);

            if (playbackListener != null) {
                String originalPath = this.downloadedPath;

                MusicFragment fragment = (MusicFragment) playbackListener;

                fragment.setStoredValue(originalPath);
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Looks up the row's views once so that binding can reuse them when the holder is recycled.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView durationView;
        public TextView startView;
        public TextView endView;
        public TextView cutTimeView;
        public ImageView playButton;
        public RelativeLayout childLayout;
        public RelativeLayout parentLayout;
        public RangeSeekBar rangeBar;
        public ImageClickAnimView downloadView;
        public ImageClickAnimView addView;
        public CircularSticksLoader loadingView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.txtNameOnl);
            this.playButton = (ImageView) itemView.findViewById(R.id.mPlayXOnl);
            this.durationView = (TextView) itemView.findViewById(R.id.mTxtTimeSongOnl);
            this.startView = (TextView) itemView.findViewById(R.id.mTxtTimeSongStart_onl);
            this.endView = (TextView) itemView.findViewById(R.id.mTxtTimeSongEndOnl);
            this.childLayout = (RelativeLayout) itemView.findViewById(R.id.item_child_onl);
            this.parentLayout = (RelativeLayout) itemView.findViewById(R.id.item_parent_onl);
            this.rangeBar = (RangeSeekBar) itemView.findViewById(R.id.rangebar_onl);

            this.downloadView = (ImageClickAnimView) itemView.findViewById(R.id.imgDownload);
            this.addView = (ImageClickAnimView) itemView.findViewById(R.id.imgAdd);
            this.loadingView = (CircularSticksLoader) itemView.findViewById(R.id.imgLoading);
            this.cutTimeView = (TextView) itemView.findViewById(R.id.txtTimeCutMusic);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder{
        public LoadingViewHolder(View view){
            super(view);
        }
    }

    /**
     * Clears the playing state from a previously playing item.
     */
    public final void clearPlayingFlag(int position) {
        // When position is out of range or not flagged, every flagged entry in the full list is
        // cleared, so at most the shown playing row survives.
        if (position < getItemCount() && myMusicEntityList.get(position).playing) {
            myMusicEntityList.get(position).playing = false;
        } else {
            for (MusicEntity item : originalMyMusicEntityList) {
                if (item.playing) {
                    item.playing = false;
                }
            }
        }
    }

    public final void updatePlayIcon(ImageView icon, File file) {
        // Runs only when online or the file exists; any exception from the player, e.g. after
        // release, leaves the icon unchanged.
        if (NetworkUtils.isConnected(context) || file.exists()) {
            try {
                int iconResId = player.isPlaying() ? R.drawable.vc_ic_pause : R.drawable.vc_ic_play_c;

                icon.setImageResource(iconResId);
            } catch (Exception e) { }
        }
    }

    private static String musicFileName(String title) {
        // Path separators become underscores so a title stays one name: "a/b" gives "a_b.mp3", and
        // a null title gives "null.mp3".
        return String.valueOf(title).replace('/', '_').replace('\\', '_') + ".mp3";
    }

    /**
     * The field keeps the released object, so every caller assigns a new player right after this
     * call.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }

            player.release();
        }
    }

    public final void postFileToViewModel(File file) {
        // The context must be a FragmentActivity; the file is posted wrapped in OnceValue before
        // the back stack is popped, closing the picker.
        FileViewModel viewModel = NavUtils.viewModelProvider((FragmentActivity) context).get(FileViewModel.class);

        fileViewModel = viewModel;

        fileViewModel.files.postValue(new OnceValue<>(file));

        ((FragmentActivity) this.context).getSupportFragmentManager().popBackStack();
    }

    /**
     * Throttled at 1200 ms from onBindViewHolder; it passes item.path, the download directory and
     * the title-based name to the download request.
     */
    public class DownloadClickListener extends ThrottledClickListener {
        public DownloadClickListener(long throttleDurationMillis, RecyclerView.ViewHolder holder, MusicEntity item, String mainDir, ItemViewHolder viewHolder) {
            super(throttleDurationMillis);
            this.holder = holder;
            this.item = item;
            this.directory = mainDir;
            this.viewHolder = viewHolder;
        }

        public final RecyclerView.ViewHolder holder;
        public final OnlineMusicAdapter.ItemViewHolder viewHolder;
        public final String directory;
        public final MusicEntity item;

        @Override
        public void onThrottledClick(View view) {
            // Uses the same title-based name as onBindViewHolder, so the finished download is
            // found there by file.exists().
            String fileName = musicFileName(myMusicEntityList.get(holder.getAdapterPosition()).title);

            if (NetworkUtils.isConnected(context)) {
                //Simple File Downloader

                f.i.n.d downloadRequest = new f.i.n.d(
                        item.path,
                        directory,
                        fileName
                );

                f.i.n.a downloader = new f.i.n.a(downloadRequest);

                downloader.m = () -> showDownloadStarted(item, viewHolder);

                downloader.k = downloadProgress -> updateDownloadProgress(viewHolder, item, downloadProgress);

                downloader.d(new f.i.b() {
                    @Override
                    public void a() {
                        // Points item.path at the local copy and redraws the row; a position of -1
                        // means the holder is no longer bound, so the whole list is refreshed
                        // instead.
                        item.path = directory + "/" + fileName;

                        if (holder.getAdapterPosition() == -1) {
                            OnlineMusicAdapter.this.notifyDataSetChanged();
                        } else {
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }

                    @Override
                    public void b(f.i.a downloadError) {
                        // Clearing the id from downloading stops later binds from showing the
                        // loader again for this item.
                        Toast.makeText(App.getInstance(), "Error download", Toast.LENGTH_SHORT).show();

                        downloading.remove(item.id);

                        viewHolder.loadingView.setVisibility(View.GONE);
                    }
                });
            } else {
                Toast.makeText(App.getInstance(), "The device is not connected to the internet", Toast.LENGTH_LONG).show();
            }
        }

        public void showDownloadStarted(MusicEntity item, OnlineMusicAdapter.ItemViewHolder viewHolder) {
            // Records the id so rebinding keeps the loader visible, and hides the download button
            // while it runs.
            downloading.put(item.id, true);

            viewHolder.loadingView.setVisibility(View.VISIBLE);
            viewHolder.downloadView.setVisibility(View.GONE);
        }

        public void updateDownloadProgress(OnlineMusicAdapter.ItemViewHolder viewHolder, MusicEntity item, f.i.g downloadProgress) {
            // Integer division of e times 100 by f: e 512 and f 1024 give 50; only a value of
            // exactly 100 hides the loader and clears the id.
            long value = (downloadProgress.e * 100L) / downloadProgress.f;

            if (value == 100L) {
                viewHolder.loadingView.setVisibility(View.GONE);

                downloading.remove(item.id);
            }
        }
    }

    /**
     * Reacts to range-bar changes by updating the time labels, seeking the player and storing the
     * selection in videoMetadata.
     */
    public class TrimSeekListener implements RangeSeekBar.a {
        public final ItemViewHolder viewHolder;
        public final MusicEntity item;
        public final File file;

        public TrimSeekListener(MusicEntity item, ItemViewHolder viewHolder, File file) {
            this.item = item;
            this.viewHolder = viewHolder;
            this.file = file;
        }

        @Override
        public void b(int minValue, int maxValue) {
            int duration = player.getDuration();

            // On a 180000 ms track, 0..180000 leaves trimming unchanged, while 30000..180000 sets
            // it and stores 30000 and 180000 for this item.
            if (minValue > 0 || maxValue < duration) {
                trimming = true;

                this.viewHolder.addView.setOnClickListener(new TrimClickListener(this));

                if (videoMetadata == null) {
                    videoMetadata = new VideoMetadata();
                }

                videoMetadata.codec = this.item.id;
                videoMetadata.width = minValue;
                videoMetadata.height = maxValue;
            }

            // The labels follow every change, even when the range still spans the full track.
            int diff = maxValue - minValue;

            this.viewHolder.cutTimeView.setText(NavUtils.formatMillis(diff));
            this.viewHolder.startView.setText(NavUtils.formatMillis(minValue));
            this.viewHolder.endView.setText(NavUtils.formatMillis(maxValue));

            // Seeks only when the start thumb changes, so moving just the end thumb does not
            // restart playback.
            if (trimStart != minValue) {
                trimStart = minValue;

                player.seekTo(minValue);

                this.viewHolder.addView.setOnClickListener(new TrimClickListener(this));
            }
        }

        @Override
        public void a() {

        }

        @Override
        public void c() {

        }
    }

    /**
     * Throttled at 750 ms; it reads the thumbs at click time, so the latest range is trimmed.
     */
    public class TrimClickListener extends ThrottledClickListener {
        public final TrimSeekListener seekListener;

        public TrimClickListener(TrimSeekListener seekListener) {
            super(750L);
            this.seekListener = seekListener;
        }

        @Override
        public void onThrottledClick(View view) {
            TrimSeekListener seekListener = this.seekListener;
            // Without a narrowed range the click does nothing, so the plain add listener handles
            // untrimmed picks.
            if (trimming) {
                int startValue = seekListener.viewHolder.rangeBar.getMinThumbValue();
                int endValue = this.seekListener.viewHolder.rangeBar.getMaxThumbValue();

                downloadedPath = this.seekListener.file.getAbsolutePath();

                Context context = OnlineMusicAdapter.this.context;
                TrimTask task = new TrimTask(context, false);
                File file = this.seekListener.file;
                task.inputFile = file;
                task.startMs = startValue;
                // Thumbs at 30000 and 90000 give a start of 30000 and a duration of 60000 ms.
                task.durationMs = endValue - startValue;
                String str = FileUtilsKt.getEditorTempDir().getAbsolutePath();
                task.outputDir = str;
                // The current time in the name keeps each trim from overwriting an earlier output
                // in the temp directory.
                str = (new StringBuilder()).append("trimONL_")
                                .append(System.currentTimeMillis())
                                .append(".mp3")
                                .toString();
                task.outputName = str;
                // The adapter itself listens, so a successful trim arrives in onSuccess, which
                // posts the output and closes the picker.
                task.listener = OnlineMusicAdapter.this;
                task.execute();
            }
        }
    }
}
