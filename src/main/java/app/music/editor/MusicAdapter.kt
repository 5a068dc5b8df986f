/*
 * Lists music tracks, lets the user download, stream or play each one, choose a range of the
 * playing track, and pass either the whole file or a cut of it to the editor. onBindViewHolder
 * wires each row; taps go through playTrack or onPlayClick, which share one MediaPlayer in player
 * and mark the active row through currentIndex and each entry's playing flag. A Handler-posted
 * progressRunnable moves the range bar and loops playback inside the chosen range. A range kept in
 * trimInfo and trimming makes the add button run AudioCutter, and onSaved hands the result to
 * selectFile, which posts it to CacheViewModel.
 */
package app.music.editor

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.agrawalsuneet.loaderspack.loaders.CircularSticksLoader
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import com.telmevel.androidvideoeditor.third_party.third_party_rangeseekbar.RangeSeekBar
import com.telmevel.androidvideoeditor.utils.ImageClickAnimView

import app.callback.EncodeCallback
import app.encode.AudioCutter
import app.lazy.model.VideoMetadata
import app.music.db.MusicEntity
import app.ticker.NetworkUtils
import app.util.NavUtils
import app.util.ThrottledClickListener
import app.util.createChildFolder
import app.util.getDownloadMusicDir
import app.viewmodel.CacheViewModel

import androidx.fragment.app.FragmentActivity

import java.io.File

/**
 * Also acts as the EncodeCallback for AudioCutter, so trim results come back through onSaved,
 * onFinish and onError below.
 */
class MusicAdapter(
    private val context: Context,
    @JvmField var items: List<MusicEntity>,
    private val callback: PlaybackListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EncodeCallback {

    /**
     * Built with the no-argument constructor, so it posts progressRunnable to the looper of the
     * thread that created the adapter.
     */
    @JvmField val handler = Handler()
    /**
     * The single player shared by all rows; playTrack releases or resets it before another track
     * takes over.
     */
    @JvmField var player: MediaPlayer? = null
    /**
     * Index of the active track, with -2 meaning none; playTrack compares it with the tapped
     * position to choose between switching tracks and toggling the current one.
     */
    @JvmField var currentIndex = -2
    /**
     * Set by play-icon taps and cleared by pause(); while it is false, playTrack recreates the
     * player from the file instead of restarting the existing one.
     */
    @JvmField var userInitiated = false
    /**
     * True once the user has narrowed the range of the playing track; playTrack clears it, and
     * onSaved only selects a cut file while it is set.
     */
    private var trimming = false
    /**
     * Latest thumb values from the range bar, written back to its thumbs on each change.
     */
    private var trimStart = 0
    private var trimEnd = 0
    /**
     * Start value last sent to seekTo, so dragging only the end thumb does not seek the player
     * again.
     */
    private var lastSeekPosition = 0
    /** False while a streamed track is still preparing, so a second tap does not start it early. */
    private var prepared = false
    /**
     * Records whether pause() found the player running.
     */
    @JvmField var wasPlaying = false
    /**
     * The one progress loop currently posted; it is removed before a new one is posted and
     * whenever playback stops or switches.
     */
    @JvmField var progressRunnable: Runnable? = null

    /** Set when a loss of audio focus paused the player, so onResume restarts it. */
    @JvmField var pausePlayback = false
    /**
     * Fetched anew in selectFile on each selection.
     */
    private var viewModel: CacheViewModel? = null
    /**
     * Set from the application context on every bind and read by the add-button and onSaved
     * handlers.
     */
    private var app: App? = null
    /**
     * Saved range for one track, stored as codec holding the track's uri, width the start and
     * height the end; playTrack sets width and height to -1, which the bind check treats as no
     * range.
     */
    private var trimInfo: VideoMetadata? = null

    override fun getItemCount(): Int = items.size

    /**
     * Null entries get view type 0 and a LoadingViewHolder row; every other entry gets type 1 and
     * a MusicViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MusicViewHolder) {
            val data = items[holder.adapterPosition]
            holder.titleText.text = data.name

            // Duration
            val durationStr = data.duration.toInt().let { dur ->
                if (dur <= 0) "00:00" else {
                    // Splits whole seconds into two-digit minutes and seconds, for example 125
                    // gives 2 and 5 and so "02:05"; zero or negative durations show "00:00".
                    val minutes = dur / 60
                    val seconds = dur % 60
                    val mStr = if (minutes > 9) "$minutes" else "0$minutes"
                    val sStr = if (seconds > 9) "$seconds" else "0$seconds"
                    "$mStr:$sStr"
                }
            }
            holder.timeText.text = durationStr
            // Both labels start with the full length; for the playing row, durationText is later
            // replaced by the length of the chosen range.
            holder.durationText.text = durationStr

            // Selected icon
            app = context.applicationContext as App
            // A check mark shows on the row whose position equals the App's selectedPosition;
            // every other row gets the add icon.
            val selected = app!!.selectedPosition
            holder.addButton.setImageResource(
                if (selected != null && selected == holder.adapterPosition)
                    R.drawable.vc_music_list_check_done
                else
                    R.drawable.vc_music_list_add
            )

            // Download setup
            val downloadDir = getDownloadMusicDir().path
            // Taps within 1500 ms of the last one are ignored, and the download only starts when
            // the active network reports it is connected.
            holder.downloadButton.setOnClickListener(object : ThrottledClickListener(1500L) {
                override fun onThrottledClick(view: View) {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val isConnected = cm.activeNetworkInfo?.isConnected == true
                    if (isConnected) {
                        try {
                            // The track's path, the download folder and "<name>.mp3" are handed
                            // over; the same folder and name are what the existence check and
                            // playTrack later look for.
                            val request = f.i.n.d(
                                data.path,
                                downloadDir,
                                "${items[holder.adapterPosition].name}.mp3"
                            )
                            val downloader = f.i.n.a(request)
                            downloader.m = f.i.n.a.OnStartOrResumeListener {}
                            // Progress is shown only while this row still holds the same track by
                            // name; if the position lookup throws, as with a position of -1, it is
                            // shown anyway.
                            downloader.k = f.i.n.a.OnProgressListener { downloadProgress: f.i.g ->
                                // Download progress callback
                                try {
                                    if (data.name == items[holder.adapterPosition].name) {
                                        updateDownloadProgress(holder, downloadProgress)
                                    }
                                } catch (e: Exception) {
                                    updateDownloadProgress(holder, downloadProgress)
                                }
                            }
                            // The first override runs after a finished download and the second
                            // after a failed one; both hide the loader and rebind the row.
                            downloader.d(object : f.i.b {
                                override fun a() {
                                    holder.loader.visibility = View.GONE
                                    try {
                                        // Points the entry at the saved local file, so later binds
                                        // and playTrack find it on disk.
                                        data.path = "$downloadDir/${items[holder.adapterPosition].name}.mp3"
                                        data.downloaded = true
                                        notifyItemChanged(holder.adapterPosition)
                                        // A row that is no longer bound reports position -1, so a
                                        // full refresh is used instead of a single-item update.
                                        if (holder.adapterPosition == -1) notifyDataSetChanged() else notifyItemChanged(holder.adapterPosition)
                                    } catch (e: Exception) {
                                        notifyDataSetChanged()
                                    }
                                }

                                // Clears the downloaded flag so the download button shows again on
                                // rebind.
                                override fun b(error: f.i.a) {
                                    data.downloaded = false
                                    holder.loader.visibility = View.GONE
                                    try {
                                        notifyItemChanged(holder.adapterPosition)
                                    } catch (e: Exception) {
                                        notifyDataSetChanged()
                                    }
                                    Toast.makeText(App.instance, "Error download", Toast.LENGTH_SHORT).show()
                                }
                            })
                        } catch (ex: Exception) {
                            // Any exception while setting up the download ends in the same message
                            // as a failed download.
                            Toast.makeText(App.instance, "Error download", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "The device is not connected to the internet", Toast.LENGTH_SHORT).show()
                    }
                }
            })

            // Verify the existence of the file
            val file = File(downloadDir + "/" + items[holder.adapterPosition].name + ".mp3")
            // The file on disk decides the downloaded flag and local path on every bind, whatever
            // was stored before.
            if (file.exists()) {
                data.downloaded = true
                data.path = file.absolutePath
            } else {
                data.downloaded = false
            }
            // Undownloaded rows show only the download button; downloaded rows show the add button
            // in its place.
            holder.downloadButton.visibility = if (data.downloaded) View.GONE else View.VISIBLE
            holder.addButton.visibility = if (data.downloaded) View.VISIBLE else View.INVISIBLE

            // Add button click
            if (!trimming || !data.playing) {
                // Plain selection of the whole file; for a playing row with a range chosen, the
                // listener comes from onRangeChanged instead.
                holder.addButton.setOnClickListener(object : ThrottledClickListener(750L) {
                    override fun onThrottledClick(view: View) {
                        try {
                            selectFile(file)
                            // Marks this row as selected and clears the playing position in the
                            // App after handing the file on.
                            app!!.selectedPosition = holder.adapterPosition
                            app!!.playingPosition = -1
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            // Playback handling
            if (file.exists() && data.playing && player != null) {
                // Thumbs start at the full track; the range check further down may move them to a
                // saved range.
                holder.rangeBar.minThumbValue = 0
                holder.rangeBar.maxThumbValue = player!!.duration

                if (player!!.isPlaying) {
                    holder.playIcon.setImageResource(R.drawable.vc_ic_pause)
                    // The old loop is removed first so that rebinding never leaves two loops
                    // moving the bar.
                    progressRunnable?.let { handler.removeCallbacks(it) }
                    progressRunnable = object : Runnable {
                        override fun run() {
                            // Every 100 ms the bar follows the player; once the position reaches
                            // the end thumb, playback seeks back to the start thumb, so a range of
                            // 10000 to 20000 repeats between those two values.
                            var position = player!!.currentPosition
                            if (position >= holder.rangeBar.maxThumbValue) {
                                position = holder.rangeBar.minThumbValue
                                player!!.seekTo(position)
                            }
                            holder.rangeBar.setBetweenThumbValue(position)
                            handler.postDelayed(this, 100)
                        }
                    }
                    handler.postDelayed(progressRunnable!!, 100)
                    // Only the icon changes on completion; the progress loop keeps running.
                    player!!.setOnCompletionListener { holder.playIcon.setImageResource(R.drawable.vc_ic_play_c) }
                } else {
                    holder.rangeBar.setBetweenThumbValue(player!!.currentPosition)
                    holder.playIcon.setImageResource(R.drawable.vc_ic_play_c)
                }
                holder.trimEndText.text = NavUtils.formatDuration(player!!.duration.toLong())
                holder.childLayout.visibility = View.VISIBLE
            } else if (!file.exists() && player != null && data.playing) {
                if (player!!.isPlaying) holder.playIcon.setImageResource(R.drawable.vc_ic_pause)
                else holder.playIcon.setImageResource(R.drawable.vc_ic_play_c)
            } else {
                // Rows that are not playing get the idle icon and their range panel hidden.
                holder.playIcon.setImageResource(R.drawable.vc_ic_play_x)
                holder.childLayout.visibility = View.GONE
            }

            // Parent click play/pause
            holder.itemView.setOnClickListener(object : ThrottledClickListener(750L) {
                // Tapping anywhere on the row goes through playTrack, with the same 750 ms
                // throttle as the play icon.
                override fun onThrottledClick(view: View) {
                    playTrack(holder, holder.adapterPosition)
                }
            })

            // The icon's listener is chosen at bind time: a playing local track toggles the shared
            // player directly, a playing streamed track goes through onPlayClick, and any other
            // row starts playback through playTrack.
            holder.playIcon.setOnClickListener(
                if (items[holder.adapterPosition].playing) {
                    if (file.exists()) View.OnClickListener {
                        // The direct toggle only acts when this row is the active index and a
                        // player exists.
                        userInitiated = true
                        if (currentIndex == holder.adapterPosition && player != null) {
                            if (player!!.isPlaying) player!!.pause()
                            else {
                                player!!.start()
                                notifyPlaybackChanged()
                            }
                            updatePlayIcon(holder.playIcon, file)
                        }
                    } else View.OnClickListener { onPlayClick(holder, holder, file, it) }
                } else object : ThrottledClickListener(750L) {
                    override fun onThrottledClick(view: View) {
                        // Toggle new track playing
                        playTrack(holder, holder.adapterPosition)
                    }
                }
            )

            if (data.playing) {
                if (file.exists()) {
                    // Reads the length from the shared player, which playTrack has set up for the
                    // playing row.
                    val duration = player!!.duration
                    holder.rangeBar.setMax(duration)

                    val cutInfo = trimInfo
                    // A saved range is restored only if it belongs to this track, starts at zero
                    // or later and ends within the track; after playTrack stores width -1, the
                    // check fails and the thumbs cover the whole track.
                    if (cutInfo != null && cutInfo.width >= 0 && cutInfo.height <= duration && cutInfo.codec == data.uri) {
                        holder.rangeBar.minThumbValue = cutInfo.width
                        holder.rangeBar.maxThumbValue = cutInfo.height
                    } else {
                        holder.rangeBar.minThumbValue = 0
                        holder.rangeBar.maxThumbValue = player!!.duration
                    }

                    // For example, thumbs at 15000 and 45000 give a shown length of 30000 in the
                    // bar's units.
                    val duration2 = holder.rangeBar.maxThumbValue - holder.rangeBar.minThumbValue
                    holder.durationText.text = NavUtils.formatTime(duration2)
                    holder.trimStartText.text = NavUtils.formatTime(holder.rangeBar.minThumbValue)
                    holder.trimEndText.text = NavUtils.formatTime(holder.rangeBar.maxThumbValue)

                    val rangeListener = object : RangeSeekBar.SeekBarChangeListener {
                        override fun onRangeChanged(minValue: Int, maxValue: Int) {
                            // trimming turns on only when the range is narrower than the whole
                            // track, for example a start above 0 or an end below the duration; a
                            // full range leaves it unchanged.
                            trimStart = minValue
                            trimEnd = maxValue
                            if (minValue > 0 || maxValue < player!!.duration) {
                                trimming = true
                                if (trimInfo == null) trimInfo = VideoMetadata()
                                trimInfo!!.codec = data.uri
                                trimInfo!!.width = minValue
                                trimInfo!!.height = maxValue
                            }
                            val dur = maxValue - minValue
                            holder.rangeBar.minThumbValue = trimStart
                            holder.rangeBar.maxThumbValue = trimEnd
                            holder.durationText.text = NavUtils.formatTime(dur)
                            holder.trimStartText.text = NavUtils.formatTime(minValue)
                            holder.trimEndText.text = NavUtils.formatTime(maxValue)

                            // Moving the start thumb makes playback jump to the new start.
                            if (lastSeekPosition != minValue) player?.seekTo(minValue)
                            run {
                                lastSeekPosition = minValue
                                // Replaces the add button's listener, so a tap now cuts the chosen
                                // range instead of selecting the whole file.
                                holder.addButton.setOnClickListener(object : ThrottledClickListener(750L) {
                                    override fun onThrottledClick(view: View) {
                                        if (trimming) {
                                            val min = holder.rangeBar.minThumbValue
                                            val max = holder.rangeBar.maxThumbValue
                                            callback?.onTrimStarted()
                                            // Cuts the local file from min for max minus min into
                                            // a timestamped mp3 in the Editor_Temp folder; the
                                            // adapter receives the result as the cutter's
                                            // callback.
                                            AudioCutter(context, false).apply {
                                                inputFile = file
                                                startTime = min
                                                this.duration = max - min
                                                folder = createChildFolder("Editor_Temp")
                                                fileName = "trimONL_${System.currentTimeMillis()}.mp3"
                                                callback = this@MusicAdapter
                                            }.cut()
                                        }
                                    }
                                })
                            }
                        }

                        override fun onStartTouch() {}
                        override fun onStopTouch() {}
                    }
                    // Range changes from now on update trimInfo, the labels and the add button.
                    holder.rangeBar.setSeekBarChangeListener(rangeListener)
                    // A rebound row with a chosen range gets the cut on its add button again.
                    if (trimming) rangeListener.onRangeChanged(holder.rangeBar.minThumbValue, holder.rangeBar.maxThumbValue)
                } else {
                    // A row marked playing without a local file cannot show the range editor.
                    Toast.makeText(context, "Please download music before editing", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Multiplies field e by 100 and divides by field f, so 50 and 200 give 25; the loader is
     * hidden once the result is exactly 100.
     */
    private fun updateDownloadProgress(holder: MusicViewHolder, downloadProgress: f.i.g) {
        val progress = (downloadProgress.e * 100L) / downloadProgress.f
        holder.loader.visibility = View.VISIBLE
        holder.downloadButton.visibility = View.GONE
        // Any value other than 100 leaves the loader showing and the download button hidden.
        if (progress.toInt() == 100) holder.loader.visibility = View.GONE
    }

    /**
     * The icon follows the player only when the device is online or the file exists; an exception
     * from isPlaying leaves the icon unchanged.
     */
    private fun updatePlayIcon(playIcon: ImageView, file: File) {
        if (NetworkUtils.isConnected(context) || file.exists()) {
            player?.let {
                try {
                    playIcon.setImageResource(if (it.isPlaying) R.drawable.vc_ic_pause else R.drawable.vc_ic_play_c)
                } catch (e: Exception) {}
            }
        }
    }

    /**
     * Decides what a tap on a row does from three things: connectivity, whether the row is already
     * the active index, and whether the track is on disk. Whatever the branch, it ends by clearing
     * the saved range for the tapped track and turning trimming off.
     */
    private fun playTrack(holder: MusicViewHolder, position: Int) {
        val file = File(getDownloadMusicDir().toString() + "/" + items[position].name + ".mp3")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = cm.activeNetworkInfo?.isConnected == true
        if (isConnected) {
            // A different row was tapped: the old entry is unmarked, its player released and its
            // progress loop removed before the new player is built.
            if (currentIndex != position) {
                if (file.exists()) {
                    // Stop the previously playing track before switching
                    val previous = currentIndex
                    if (previous != -2) {
                        items[previous].playing = false
                        val current = player
                        if (current != null) {
                            current.release()
                            progressRunnable?.let { handler.removeCallbacks(it) }
                        }
                    }
                    try {
                        currentIndex = position
                        items[position].playing = true
                        // create prepares synchronously, so start can follow at once.
                        player = MediaPlayer.create(context, Uri.parse(file.absolutePath))
                        player!!.start()
                        notifyPlaybackChanged()
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                } else {
                    val previous = currentIndex
                    if (previous != -2) {
                        items[previous].playing = false
                        val current = player
                        if (current != null) {
                            current.release()
                            progressRunnable?.let { handler.removeCallbacks(it) }
                        }
                    }
                    // Streamed track: the entry is marked playing before preparation, and
                    // onPrepared starts playback once prepareAsync finishes.
                    currentIndex = position
                    items[position].playing = true
                    player = MediaPlayer()
                    player!!.setOnPreparedListener { onPrepared(holder, file, it) }
                    // Stream the track from its remote path
                    try {
                        player!!.setDataSource(items[position].path)
                        prepared = false
                        player!!.prepareAsync()
                    } catch (e: Exception) {
                        // If the source cannot be set or preparation cannot start, the entry is
                        // unmarked and a message is shown.
                        items[position].playing = false
                        Toast.makeText(App.instance, "Error playing", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // Same row with no player: a new player is built from the local file, or from the
                // stored path when no file exists.
                if (player == null) {
                    if (file.exists()) {
                        player = MediaPlayer.create(context, Uri.parse(file.absolutePath))
                        if (items[position].playing) {
                            if (player!!.isPlaying) {
                                player!!.pause()
                            } else {
                                player!!.start()
                                notifyPlaybackChanged()
                            }
                            items[position].playing = false
                        } else {
                            items[position].playing = true
                            if (!userInitiated) {
                                player = MediaPlayer.create(context, Uri.parse(file.absolutePath))
                            }
                            player!!.start()
                            notifyPlaybackChanged()
                        }
                        updatePlayIcon(holder.playIcon, file)
                        notifyDataSetChanged()
                    } else {
                        player = MediaPlayer.create(context, Uri.parse(items[position].path))
                        if (!player!!.isPlaying) {
                            holder.childLayout.visibility = View.GONE
                            player!!.start()
                            notifyPlaybackChanged()
                        } else {
                            holder.childLayout.visibility = View.GONE
                            progressRunnable?.let { handler.removeCallbacks(it) }
                            player!!.pause()
                        }
                    }
                } else if (file.exists()) {
                    // Same row, local file, already playing: the player is reset, and currentIndex
                    // goes back to -2 so the next tap is handled as a switch to a new track.
                    if (items[position].playing) {
                        val current = player
                        if (current != null) {
                            current.reset()
                            progressRunnable?.let { handler.removeCallbacks(it) }
                            items[position].playing = false
                            notifyItemChanged(currentIndex)
                            currentIndex = -2
                        }
                    } else {
                        items[position].playing = true
                        // Without a play-icon tap since the last pause(), the player is released
                        // and rebuilt from the file before starting.
                        if (!userInitiated) {
                            player?.release()
                            player = MediaPlayer.create(context, Uri.parse(file.absolutePath))
                        }
                        player!!.start()
                        notifyPlaybackChanged()
                    }
                    updatePlayIcon(holder.playIcon, file)
                    notifyDataSetChanged()
                } else {
                    holder.childLayout.visibility = View.GONE
                    // Streamed track already active: taps toggle between start and pause only
                    // after preparation has finished.
                    if (prepared && !player!!.isPlaying) {
                        holder.childLayout.visibility = View.GONE
                        player!!.start()
                        notifyPlaybackChanged()
                    } else if (prepared) {
                        holder.childLayout.visibility = View.GONE
                        progressRunnable?.let { handler.removeCallbacks(it) }
                        player!!.pause()
                    }
                }
            }
            // Rebinds every row so icons, range bars and the progress loop match the new state.
            notifyDataSetChanged()
        } else {
            val cmRetry = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnectedRetry = cmRetry.activeNetworkInfo?.isConnected == true
            // A second connectivity check runs here; if it now reports a connection, or the track
            // is not on disk, only a message is shown.
            if (isConnectedRetry || !file.exists()) {
                Toast.makeText(App.instance, "The device is not connected to the internet", Toast.LENGTH_SHORT).show()
            } else {
                // Offline: only downloaded tracks can be played
                val previous = currentIndex
                if (previous == position) {
                    if (player == null) {
                        player = MediaPlayer.create(context, Uri.parse(file.absolutePath))
                    }
                    if (items[position].playing) {
                        if (player!!.isPlaying) {
                            player!!.pause()
                        }
                        items[position].playing = false
                    } else {
                        items[position].playing = true
                        try {
                            player!!.release()
                            // Restarts from the stored path, which onBindViewHolder points at the
                            // downloaded file whenever that file exists.
                            player = MediaPlayer.create(context, Uri.parse(items[position].path))
                            player!!.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    if (previous != -2) {
                        items[previous].playing = false
                        val current = player
                        if (current != null) {
                            current.release()
                            progressRunnable?.let { handler.removeCallbacks(it) }
                        }
                    }
                    currentIndex = position
                    items[position].playing = true
                    player = MediaPlayer.create(context, Uri.parse(file.absolutePath))
                    player!!.start()
                    notifyPlaybackChanged()
                }
                notifyDataSetChanged()
            }
        }
        updatePlayIcon(holder.playIcon, file)
        // Leaves a marker for the tapped track with start and end -1, so the next bind of that row
        // shows the full range.
        if (trimInfo == null) {
            trimInfo = VideoMetadata()
        }
        trimInfo!!.codec = items[position].uri
        trimInfo!!.width = -1
        trimInfo!!.height = -1
        trimming = false
    }

    /**
     * Pause or resume for a streamed track that is already active; it does nothing when offline,
     * when no player exists, or when the row is not the active index.
     */
    fun onPlayClick(holder: MusicViewHolder, viewHolder: RecyclerView.ViewHolder, file: File, view: View) {
        holder.childLayout.visibility = View.GONE
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = cm.activeNetworkInfo?.isConnected == true
        if (isConnected) {
            userInitiated = true
            player?.let {
                if (currentIndex == viewHolder.adapterPosition) {
                    holder.childLayout.visibility = View.GONE
                    if (it.isPlaying) {
                        holder.playIcon.setImageResource(R.drawable.vc_ic_play_c)
                        it.pause()
                        // Pausing also removes the progress loop; resuming leaves that to the next
                        // bind.
                        progressRunnable?.let { runnable -> handler.removeCallbacks(runnable) }
                    } else {
                        holder.playIcon.setImageResource(R.drawable.vc_ic_pause)
                        holder.childLayout.visibility = View.GONE
                        it.start()
                        notifyPlaybackChanged()
                    }
                    updatePlayIcon(holder.playIcon, file)
                }
            }
        }
    }

    /**
     * Called by the player's prepared listener set in playTrack; it marks the player prepared so
     * later taps may toggle it, then starts playback and rebinds all rows.
     */
    fun onPrepared(holder: MusicViewHolder, file: File, mediaPlayer: MediaPlayer) {
        prepared = true
        mediaPlayer.start()
        notifyPlaybackChanged()
        updatePlayIcon(holder.playIcon, file)
        notifyDataSetChanged()
    }

    /**
     * Informs the listener, pops the back stack, and posts the chosen file to the CacheViewModel's
     * cacheFile. The context must be a FragmentActivity, because it is cast to one.
     */
    private fun selectFile(file: File) {
        callback?.onSelectionChanged()
        (context as FragmentActivity).supportFragmentManager.popBackStack()
        viewModel = NavUtils.viewModelProvider(context).get(CacheViewModel::class.java)
        viewModel!!.cacheFile.postValue(file)
    }

    /**
     * Tells the listener, if any, each time playback starts or resumes.
     */
    fun notifyPlaybackChanged() {
        callback?.onPlaybackStarted()
    }

    /**
     * Pauses a running player and clears userInitiated, so the next playTrack tap builds a fresh
     * player from the file; a stopped player only clears wasPlaying.
     */
    fun pause() {
        player?.let {
            if (it.isPlaying) {
                wasPlaying = true
                userInitiated = false
                it.pause()
            } else wasPlaying = false
        }
    }

    // ViewHolder classes
    class MusicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every view is looked up once, when the holder is created from item_view.
         */
        val titleText: TextView = view.findViewById(R.id.txtNameOnl)
        val playIcon: ImageView = view.findViewById(R.id.mPlayXOnl)
        val timeText: TextView = view.findViewById(R.id.mTxtTimeSongOnl)
        val trimStartText: TextView = view.findViewById(R.id.mTxtTimeSongStart_onl)
        val trimEndText: TextView = view.findViewById(R.id.mTxtTimeSongEndOnl)
        val childLayout: RelativeLayout = view.findViewById(R.id.item_child_onl)
        val parentLayout: RelativeLayout = view.findViewById(R.id.item_parent_onl)
        val rangeBar: RangeSeekBar = view.findViewById(R.id.rangebar_onl)
        val downloadButton: ImageClickAnimView = view.findViewById(R.id.imgDownload)
        val addButton: ImageClickAnimView = view.findViewById(R.id.imgAdd)
        val loader: CircularSticksLoader = view.findViewById(R.id.imgLoading)
        val durationText: TextView = view.findViewById(R.id.txtTimeCutMusic)
    }

    /**
     * Row for null entries, inflated from item_loading.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * View type 0 gives the loading row and any other type the music row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val layout = LayoutInflater.from(group.context).inflate(R.layout.item_loading, group, false)
            LoadingViewHolder(layout)
        } else {
            val layout = LayoutInflater.from(group.context).inflate(R.layout.item_view, group, false)
            MusicViewHolder(layout)
        }
    }

    override fun onError(e: Exception) {}

    /**
     * The cut file is selected only while trimming is still set; then the active track's index
     * becomes the App's selected position and its playing position is cleared.
     */
    override fun onSaved(file: File, s: String) {
        if (trimming) {
            selectFile(file)
            app!!.selectedPosition = currentIndex
            app!!.playingPosition = -1
        }
    }

    /**
     * Tells the listener the selection has changed once the cutter reports it has finished.
     */
    override fun onFinish() {
        callback?.onSelectionChanged()
    }
}
