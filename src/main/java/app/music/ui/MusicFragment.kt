/*
 * Shows two switchable music lists: a library list filled from database entries and a device-file
 * list filled from a scan of the system audio store. onCreate starts that scan, which posts
 * partial and final lists into repository.videos, and onActivityCreated forwards each posted list
 * to fileAdapter. inflateView builds both adapters, wires the header, tab and search controls, and
 * setupSearchView filters whichever list showingDeviceFiles selects. The audio-focus, phone-call,
 * pause and resume callbacks share per-adapter flags (wasPlaying, shouldResume, pendingCut,
 * manualPlay) so that a player paused by an interruption is restarted later and one paused by the
 * user stays paused.
 */
package app.music.ui

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.db.MusicDaoImpl
import app.music.db.MusicEntity
import app.ui.binding.SearchBindingBase
import app.lazy.model.VideoMetadata
import app.lazy.model.MediaSettings
import app.task.ProducerTask
import app.editor.media.MusicAdapter
import app.editor.media.OnlineMusicAdapter
import app.editor.media.PlaybackListener
import app.ui.fragment.base.BaseViewFragment
import app.viewmodel4.VideoListHolder
import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MusicFragment : BaseViewFragment(), PlaybackListener {

    lateinit var binding: SearchBindingBase

    /**
     * Snapshot of the database entries taken in inflateView; loadMoreItems and
     * updateLibraryEmptyState read it, and search filters the adapter's own copy in allItems
     * instead.
     */
    @JvmField
    var libraryItems = listOf<MusicEntity>()

    /**
     * Paged prefix of libraryItems: inflateView seeds up to ten entries and loadMoreItems extends
     * it by about six at a time.
     */
    @JvmField
    var visibleItems: ArrayList<MusicEntity> = ArrayList()

    @JvmField
    var libraryAdapter: OnlineMusicAdapter? = null
    /**
     * Created only while null, so it outlives a recreated view and keeps the list already posted
     * by the scan.
     */
    var fileAdapter: MusicAdapter? = null
    /**
     * Cleared at the end of loadMoreItems once a page has been appended.
     */
    @JvmField
    var isLoadingMore: Boolean = false
    /**
     * Chooses which adapter the search listener filters; the two tab click handlers set it.
     */
    var showingDeviceFiles = false

    lateinit var repository: VideoListHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder must exist before the scan starts, because loadDeviceMusic posts into it.
        repository = VideoListHolder()
        val provider = ProducerTask<Any>()
        provider.producer = this::loadDeviceMusic
        provider.execute()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each posted list replaces the file adapter's items; fileAdapter is already set here
        // because inflateView runs before this callback.
        repository.videos.observe(viewLifecycleOwner) { items ->
            fileAdapter!!.setItems(items)
        }
    }

    /**
     * Pauses whichever list is on screen and records whether it was playing, so onAudioFocusGained
     * and onResume can decide whether to restart it.
     */
    override fun onAudioFocusLost() {
        if (libraryAdapter != null && binding.itemListRecycler.visibility == View.VISIBLE) {
            if (libraryAdapter!!.player != null) {
                // wasPlaying is what onAudioFocusGained checks before restarting this player.
                libraryAdapter!!.wasPlaying = libraryAdapter!!.player!!.isPlaying
                val paused: Boolean
                if (libraryAdapter!!.player!!.isPlaying) {
                    libraryAdapter!!.player!!.pause()
                    paused = true
                } else {
                    paused = false
                }
                // The library adapter keeps its resume flag in shouldResume; the file adapter
                // below keeps the same role in pendingCut.
                libraryAdapter!!.shouldResume = paused
            }
            // Redraws the playing row so its play or pause state matches the player.
            libraryAdapter!!.notifyItemChanged(libraryAdapter!!.playingPosition)
        }
        if (fileAdapter != null && binding.fileListRecycler.visibility == View.VISIBLE) {
            if (fileAdapter!!.player != null) {
                fileAdapter!!.wasPlaying = fileAdapter!!.player!!.isPlaying
                if (fileAdapter!!.player!!.isPlaying) {
                    fileAdapter!!.pendingCut = true
                    fileAdapter!!.player!!.pause()
                }
            }
            fileAdapter!!.notifyItemChanged(fileAdapter!!.playingPosition)
        }
    }

    /**
     * Restarts a player only if wasPlaying was recorded as true when focus was lost, and clears
     * the resume flag so onResume does not start it a second time.
     */
    override fun onAudioFocusGained() {
        if (libraryAdapter != null && binding.itemListRecycler.visibility == View.VISIBLE) {
            if (libraryAdapter!!.wasPlaying) {
                if (libraryAdapter!!.player != null) {
                    libraryAdapter!!.player!!.start()
                    libraryAdapter!!.startProgress()
                    libraryAdapter!!.shouldResume = false
                }
                libraryAdapter!!.notifyItemChanged(libraryAdapter!!.playingPosition)
            }
        }
        if (fileAdapter != null && binding.fileListRecycler.visibility == View.VISIBLE) {
            if (fileAdapter!!.wasPlaying) {
                if (fileAdapter!!.player != null) {
                    fileAdapter!!.player!!.start()
                    fileAdapter!!.startProgress()
                    fileAdapter!!.pendingCut = false
                }
                fileAdapter!!.notifyItemChanged(fileAdapter!!.playingPosition)
            }
        }
    }

    /**
     * Builds both adapters and all click handlers; the library list starts visible, the file list
     * fills in later as the scan posts results.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music, container, false)
        libraryAdapter = OnlineMusicAdapter(activity, App.instance.storedValue, this)
        libraryItems =
            (AppDatabase.getInstance(context!!).apiMusicDao() as MusicDaoImpl)
                .getAll()
        libraryAdapter!!.items = libraryItems
        // allItems keeps the full set so a cleared search query can restore every entry after
        // filtering.
        libraryAdapter!!.allItems.addAll(libraryItems)
        libraryAdapter!!.notifyDataSetChanged()
        visibleItems = ArrayList()
        if (!libraryItems.isEmpty()) {
            // Copies at most ten entries: with four library items, indices 0 to 3 are added and
            // the size check stops every later pass before it indexes past the end.
            for (i in 0..9) {
                if (visibleItems.size < libraryItems.size) {
                    visibleItems.add(libraryItems.get(i))
                }
            }
        }
        updateLibraryEmptyState()
        binding.itemListRecycler.setAdapter(libraryAdapter)
        binding.itemListRecycler.setLayoutManager(LinearLayoutManager(getContext()))
        // Scrolling near the end of the library list is handled by EndlessScrollListener, which is
        // given this fragment.
        binding.itemListRecycler.addOnScrollListener(EndlessScrollListener(this))
        if (fileAdapter == null) {
            binding.fileListRecycler.setLayoutManager(LinearLayoutManager(getContext()))
            binding.fileListRecycler.setHasFixedSize(true)
            fileAdapter = MusicAdapter(getActivity(), 2, App.instance.storedValue, this)
            binding.fileListRecycler.adapter = fileAdapter
        }
        // Opens the search UI: shows the search view, back and close buttons and divider, and
        // hides the title, search and clear buttons.
        binding.clearButton.setOnClickListener(View.OnClickListener {
            binding.backButton.visibility = View.VISIBLE
            binding.searchView.onActionViewExpanded()
            binding.searchView.visibility = View.VISIBLE
            binding.searchButton.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
            binding.dividerViewSearch.visibility = View.VISIBLE
            binding.clearButton.visibility = View.GONE
        })
        binding.searchView.setOnCloseListener(SearchView.OnCloseListener {
            binding.searchButton.visibility = View.VISIBLE
            binding.headerTitle.visibility = View.VISIBLE
            binding.clearButton.visibility = View.VISIBLE
            binding.searchView.visibility = View.GONE
            // Returning false leaves the SearchView to collapse itself after the controls are
            // restored.
            false
        })
        binding.closeButton.setOnClickListener(View.OnClickListener { hideSearch() })
        // Switches to the library tab; file playback is stopped so only one list plays, and a
        // pending file search is cleared before the empty-state check.
        binding.contentLayout.setOnClickListener(View.OnClickListener {
            showingDeviceFiles = false
            setupSearchView()
            hideSearch()
            binding.itemListRecycler.visibility = View.VISIBLE
            binding.fileListRecycler.visibility = View.GONE
            binding.dividerTopOnline.visibility = View.VISIBLE
            binding.dividerTopFiles.visibility = View.GONE
            if (fileAdapter != null) {
                fileAdapter!!.stopPlayback()
                if (!TextUtils.isEmpty(fileAdapter!!.pendingFile)) {
                    fileAdapter!!.clearSearch()
                }
                updateLibraryEmptyState()
            } else if (binding.itemListRecycler.visibility == View.VISIBLE) {
                binding.resultLayout.visibility = View.VISIBLE
            }
        })
        // Switches to the device-file tab and stops library playback, mirroring the library tab
        // handler.
        binding.headerLayout.setOnClickListener(View.OnClickListener {
            showingDeviceFiles = true
            setupSearchView()
            hideSearch()
            binding.itemListRecycler.visibility = View.GONE
            binding.fileListRecycler.visibility = View.VISIBLE
            binding.dividerTopOnline.visibility = View.GONE
            binding.dividerTopFiles.visibility = View.VISIBLE
            if (libraryAdapter != null) {
                libraryAdapter!!.stopPlayback()
                updateDeviceEmptyState()
            } else if (binding.fileListRecycler.visibility == View.VISIBLE) {
                binding.resultLayout.visibility = View.VISIBLE
            }
        })
        binding.searchButton.setOnClickListener(View.OnClickListener {
            if (fragmentManager != null) {
                fragmentManager!!.popBackStack()
            }
        })
        // Installs the query listener for the starting tab and sets the search view iconified.
        setupSearchView()
        setupBackKeyListener()
        return binding.getRoot()
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
    }

    /**
     * After a pause, a player is restarted only if its resume flag was set in onPause; otherwise
     * it is paused with manualPlay false.
     */
    override fun onResume() {
        super.onResume()
        if (fileAdapter != null && fileAdapter!!.player != null) {
            if (!fileAdapter!!.player!!.isPlaying) {
                if (fileAdapter!!.pendingCut) {
                    fileAdapter!!.manualPlay = true
                    fileAdapter!!.player!!.start()
                    fileAdapter!!.startProgress()
                } else {
                    fileAdapter!!.manualPlay = false
                    fileAdapter!!.player!!.pause()
                }
            }
        }
        // Re-arms the back-key handler, since the root view may have lost focus while paused.
        setupBackKeyListener()
        if (libraryAdapter != null && libraryAdapter!!.player != null) {
            if (!libraryAdapter!!.player!!.isPlaying) {
                if (libraryAdapter!!.shouldResume) {
                    libraryAdapter!!.manualPlay = true
                    libraryAdapter!!.player!!.start()
                    libraryAdapter!!.startProgress()
                } else {
                    libraryAdapter!!.manualPlay = false
                    libraryAdapter!!.player!!.pause()
                }
            }
        }
    }

    /**
     * Clears keepOriginal on the item that was playing, checking the position first because
     * playingPosition can be negative or past the end of a filtered list.
     */
    override fun onDestroy() {
        if (fileAdapter != null) {
            val playingPosition = fileAdapter!!.playingPosition
            if (playingPosition >= 0 && playingPosition < fileAdapter!!.itemCount) {
                val item = fileAdapter!!.items.get(fileAdapter!!.playingPosition)
                item.keepOriginal = false
            }
        }
        super.onDestroy()
    }

    /**
     * Records whether each player was running, then pauses it; the flags set here decide what
     * onResume restarts.
     */
    override fun onPause() {
        super.onPause()
        if (fileAdapter != null) {
            if (fileAdapter!!.player != null) {
                if (fileAdapter!!.player!!.isPlaying) {
                    fileAdapter!!.pendingCut = true
                    fileAdapter!!.manualPlay = false
                    fileAdapter!!.player!!.pause()
                } else {
                    fileAdapter!!.pendingCut = false
                }
            }
        }
        if (libraryAdapter != null) {
            if (libraryAdapter!!.player != null) {
                if (libraryAdapter!!.player!!.isPlaying) {
                    libraryAdapter!!.shouldResume = true
                    libraryAdapter!!.manualPlay = false
                    libraryAdapter!!.player!!.pause()
                } else {
                    libraryAdapter!!.shouldResume = false
                }
            }
        }
    }

    /**
     * Hides the soft keyboard before the view goes; with no focused view a throwaway View supplies
     * the window token.
     */
    override fun onDestroyView() {
        if (activity != null) {
            val inputMethodManager =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (if (activity!!.getCurrentFocus() == null) View(activity!!) else activity!!.getCurrentFocus())!!.windowToken,
                0
            )
        }
        super.onDestroyView()
    }

    /**
     * Key events only reach a focused view, so the root is made focusable in touch mode and given
     * focus before the listener is attached.
     */
    fun setupBackKeyListener() {
        val rootView = getView()
        if (rootView != null) {
            rootView.isFocusableInTouchMode = true
            rootView.requestFocus()
            rootView.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
                    if (binding.searchView.visibility == View.VISIBLE) {
                        hideSearch()
                        return@setOnKeyListener true
                    } else if (binding.searchButton.visibility == View.VISIBLE) {

                    }
                }
                // Unhandled keys return false so normal back handling still runs.
                false
            }
        }
    }

    /**
     * An expanded search is closed first; otherwise the fragment leaves by popping the back stack.
     */
    override fun onBackPressed() {
        if (!binding.searchView.isIconified) {
            hideSearch()
        } else {
            if (fragmentManager != null) {
                fragmentManager!!.popBackStack()
            }
        }
    }

    fun setStoredValue(videosJson: String?) {
        App.instance.storedValue = videosJson
    }

    /**
     * Drops the last visible entry, then appends up to six more from libraryItems: with ten
     * visible, one is removed, size becomes 9 and indices 9 to 14 are added, leaving fifteen.
     */
    fun loadMoreItems() {
        try {
            visibleItems.removeAt(visibleItems.size - 1)
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        var size = visibleItems.size
        var totalSize = size + 6
        // Caps the page at the library size, so with twelve items the loop stops after index 11.
        if (totalSize >= libraryItems.size) {
            totalSize = libraryItems.size
        }
        while (size < totalSize) {
            visibleItems.add(libraryItems.get(size))
            ++size
        }
        libraryAdapter!!.notifyDataSetChanged()
        isLoadingMore = false
    }

    /**
     * Shows the result layout only when the scan has posted an empty list; a list that is null or
     * not empty hides it, and nothing changes unless the file list is visible.
     */
    fun updateDeviceEmptyState() {
        if (repository.videos.value != null) {
            if (repository.videos.value!!.isEmpty()) {
                if (binding.fileListRecycler.visibility == View.VISIBLE) {
                    binding.resultLayout.visibility = View.VISIBLE
                }
            } else if (binding.fileListRecycler.visibility == View.VISIBLE) {
                binding.resultLayout.visibility = View.GONE
            }
        } else if (binding.fileListRecycler.visibility == View.VISIBLE) {
            binding.resultLayout.visibility = View.GONE
        }
    }

    /**
     * Same rule for the library: the result layout is shown for an empty library and hidden
     * otherwise, but only while the library list is visible.
     */
    fun updateLibraryEmptyState() {
        if (libraryItems.isEmpty()) {
            if (binding.itemListRecycler.visibility == View.VISIBLE) {
                binding.resultLayout.visibility = View.VISIBLE
            }
        } else if (binding.itemListRecycler.visibility == View.VISIBLE) {
            binding.resultLayout.visibility = View.GONE
        }
    }

    /**
     * The listener filters the adapter chosen by showingDeviceFiles at the moment each query
     * changes.
     */
    fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                // The search divider stays only while the search UI is open and the query is
                // empty.
                if (binding.closeButton.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(newText)) {
                        binding.dividerViewSearch.visibility = View.VISIBLE
                    } else {
                        binding.dividerViewSearch.visibility = View.GONE
                    }
                } else {
                    binding.dividerViewSearch.visibility = View.GONE
                }
                if (!showingDeviceFiles) {
                    val adapter = libraryAdapter!!
                    val layout = binding.searchLayout
                    // Library names are lowercased with Locale.US while the query uses the default
                    // locale.
                    val query = newText!!.toLowerCase(Locale.getDefault())
                    adapter.items.clear()
                    // An empty query restores the full list and drops selection from items whose
                    // id is not in the adapter's settings.selectedIds.
                    if (query.length == 0) {
                        for (item in adapter.allItems) {
                            if (item.isSelected) {
                                // Items still listed in the adapter's settings keep their selection
                                val settings = adapter.settings
                                if (settings != null && settings.selectedIds.contains(item.id)) {
                                    continue
                                }
                                item.isSelected = false
                            }
                        }
                        adapter.items.addAll(adapter.allItems)
                        layout.visibility = View.GONE
                    } else {
                        for (item in adapter.allItems) {
                            if (item.name.toLowerCase(Locale.US).contains(query)) {
                                adapter.items.add(item)
                            }
                        }
                        // The search layout is shown when a non-empty query matches no entry.
                        if (adapter.items.isEmpty()) {
                            layout.visibility = View.VISIBLE
                        } else {
                            layout.visibility = View.GONE
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    val adapter = fileAdapter!!
                    val layout = binding.searchLayout
                    val query = newText!!.toLowerCase(Locale.getDefault())
                    // Storing the query in pendingFile lets the library tab handler know a file
                    // search needs clearing.
                    adapter.pendingFile = query
                    adapter.items.clear()
                    if (query.length == 0) {
                        adapter.items.addAll(adapter.allItems)
                        layout.visibility = View.GONE
                    } else {
                        for (item in adapter.allItems) {
                            // Device files are matched on the file name only, not the folder part
                            // of the path.
                            if (File(item.path).name.toLowerCase().contains(query)) {
                                adapter.items.add(item)
                            }
                        }
                        if (adapter.items.isEmpty()) {
                            layout.visibility = View.VISIBLE
                        } else {
                            layout.visibility = View.GONE
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.dividerViewSearch.visibility = View.GONE
                return false
            }
        })
        binding.searchView.setIconified(true)
    }

    /**
     * Restores the header controls and collapses the search view, undoing what the clear button
     * opened.
     */
    fun hideSearch() {
        binding.backButton.visibility = View.GONE
        binding.closeButton.visibility = View.GONE
        binding.dividerViewSearch.visibility = View.GONE
        binding.searchButton.visibility = View.VISIBLE
        binding.headerTitle.visibility = View.VISIBLE
        binding.clearButton.visibility = View.VISIBLE
        binding.searchView.visibility = View.GONE
        binding.searchView.onActionViewCollapsed()
    }

    /**
     * Falls back to resources when the fragment has no context.
     */
    override fun getStatusBarColor(): Int
        = if (context != null) {
            ContextCompat.getColor(context!!, R.color.backgroundDark)
        } else {
            resources.getColor(R.color.backgroundDark)
        }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onPhoneCallState(state: Int) {
        // A ringing call gives up audio focus and pauses; the idle state goes through
        // onAudioFocusGained, which restarts only players marked as playing before.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            abandonAudioFocus()
            onAudioFocusLost()
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            onAudioFocusGained()
        }
    }

    /**
     * Runs as the producer of the ProducerTask started in onCreate; without a context nothing is
     * scanned or posted.
     */
    fun loadDeviceMusic() {
        val context = context
        if (context != null) {
            val applicationContext = context.applicationContext
            val list = ArrayList<MediaSettings>()
            val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf("_data", "_display_name")
            // Asks the audio media store for the file path and display name of each track; a null
            // cursor skips the scan and an empty list is posted.
            val cursor: Cursor? = applicationContext.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                val dataColumn = cursor.getColumnIndexOrThrow("_data")
                var postedSize = 0
                while (cursor.moveToNext()) {
                    val data = cursor.getString(dataColumn)
                    val file = File(data)
                    val name = file.name
                    val path = file.path
                    // Each track gets its own retriever, released in finally even when reading
                    // fails, so one unreadable file only skips that file.
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                        val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // A missing duration counts as zero and shows as 00:00; for example 125000
                        // ms formats as 02:05.
                        val duration = if (durationText != null) Integer.parseInt(durationText) else 0
                        // Format the duration itself, not a local time of day
                        val durationFormat = SimpleDateFormat("mm:ss")
                        durationFormat.timeZone = TimeZone.getTimeZone("UTC")
                        val formattedDuration = durationFormat.format(Date(duration.toLong()))
                        val item = MediaSettings(name, data, false, false, formattedDuration)
                        if (file.exists() && file.extension == "mp3" || file.extension == "wav") {
                            list.add(item)
                            val size = list.size
                            // Publish partial results while the scan goes on
                            if (size - postedSize > 5) {
                                repository.videos.postValue(ArrayList(list))
                                postedSize = size
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            retriever.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                cursor.close()
            }
            // The final post always sends the complete list, including files found after the last
            // partial post.
            repository.videos.postValue(list)
        }
    }

    /** The list adapters' playback start: take audio focus. */
    fun onPlaybackStarted() {
        requestAudioFocus()
    }
}
