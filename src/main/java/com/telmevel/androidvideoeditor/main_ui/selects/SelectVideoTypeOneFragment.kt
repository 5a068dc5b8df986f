/*
 * Lets the user pick videos from the device for a crop, reverse, mp3, cutter or slow-motion tool,
 * with a preview player above a bottom sheet of video lists. onCreate reads the mode from the
 * KEY_SELECT argument and starts loading the device's videos. onViewBound hands clicks, seeking,
 * bottom-sheet moves and LiveData changes to helper classes, which call back into this fragment's
 * public methods and companion functions. Taps arrive through VideoSelectListener and end up in
 * videoViewModel.videoList. From there confirmSelection passes the list to the drag-drop screen
 * through viewmodelApp.selections, or navigateToEdit stores a single path in mainViewModel.clips
 * and opens the mode's screen. The player pauses and resumes with the lifecycle, audio focus and
 * phone-call state, and isVideoPlaying remembers whether to resume.
 */
package com.telmevel.androidvideoeditor.main_ui.selects

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.telmevel.androidvideoeditor.App
import app.base.BindingFragment
import com.telmevel.androidvideoeditor.MainActivity
import com.telmevel.androidvideoeditor.R
import com.telmevel.androidvideoeditor.adapter.video.VideoListAdapter
import app.media.VideoItem
import app.media.VideoAlbum
import app.ui.binding.VideoSelectBinding
import app.editvideo.ui.EditVideoFragment
import app.viewmodel3.VideoPickerViewModel
import app.viewmodel3.VideoPickerViewModelFactory
import app.io.VideoConverter
import app.io.VideoEditor
import app.dragdrop.ui.VideoDragDropFragment
import app.music.MusicFile
import com.telmevel.androidvideoeditor.multi.viewmodel.ViewModelApp
import app.util.FileUtils
import app.util.TimeFormatter
import app.util.MediaScanListener
import com.telmevel.androidvideoeditor.utils.player.adv.AppPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.extensions.view.common.notifyObserversChanged
import app.extensions.view.common.setDebouncedClick

import unnamed.BackActionListener
import unnamed.ButtonStateObserver
import unnamed.ModeSwitchListener
import unnamed.SelectTypeClickListener

import app.select.coroutine.SelectBottomSheetCallback
import app.select.coroutine.SelectClickHandler
import app.select.coroutine.SelectExportListener
import app.select.coroutine.SelectPlaybackStateObserver
import app.select.coroutine.SelectPlayerListener
import app.select.coroutine.SelectSeekListener
import app.select.coroutine.SelectVideoCountObserver
import app.select.coroutine.SelectVideoListObserver
import app.select.coroutine.SelectedItemsObserver
import app.viewmodel3.StatusViewModel

import java.io.File
import java.lang.ref.WeakReference

/**
 * Video Select Fragment - Hiển thị danh sách video để chọn
 * Hỗ trợ nhiều mode: CROP, REVERSE, MP3, CUTTER, SLOW MOTION
 */
class SelectVideoTypeOneFragment : BindingFragment<VideoSelectBinding, MainActivity>() {

    // region Properties
    private lateinit var viewmodelApp: ViewModelApp
    /**
     * Set by VideoSelectListener.onVideoSingleSelected when a valid video is previewed. In
     * multi-select modes the duplicate counter is computed for this video rather than for the
     * tapped one.
     */
    @JvmField
    var currentVideo: VideoItem? = null
    /**
     * Extra copies of the previewed path in the selection, as computed by countSelectedByPath and
     * shown in mTextCount.
     */
    private var selectedCount = 0
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Output file for a camera capture, assigned in openCamera or restored from saved state in
     * onCreate. onActivityResult reads it, so one of those must have run first.
     */
    private lateinit var fileVideoCamera: File
    /**
     * Records whether playback was running at the last pause. resumePlayer plays only when it is
     * true and then clears it, so one pause leads to at most one resume.
     */
    private var isVideoPlaying = false
    /**
     * handleVideoPath dismisses this dialog after a path with audio is forwarded, or when the
     * audio check throws.
     */
    @JvmField var progressDialog: Dialog? = null
    @JvmField var loadingHelper: VideoConverter? = null

    // Cache of views looked up by id, cleared when the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Scoped to this fragment, unlike viewmodelApp, which is shared through the activity; its
     * lists therefore go away with this fragment.
     */
    val videoViewModel: VideoPickerViewModel by viewModels { VideoPickerViewModelFactory() }

    /**
     * One of the VALUE_ strings from the KEY_SELECT argument, or "VALUE_NONE" when it is missing.
     * It decides between single and multiple selection and picks the screen navigateToEdit opens.
     */
    @JvmField
    var selectMode = "VALUE_NONE"
    /**
     * Starts as an empty ArrayList. The cutter-mode restore in onViewBound matches saved paths
     * against it.
     */
    var ALL_VIDEOS: List<VideoItem> = ArrayList()
    var listFolder = ArrayList<VideoAlbum>()
    var appPlayer = AppPlayer()

    // The helper classes reach the list, the albums and the player under these names
    @JvmField val allVideos = ALL_VIDEOS as ArrayList<VideoItem>
    /**
     * These aliases capture the objects present at construction, so assigning a new list or player
     * to listFolder or appPlayer later would leave folderList and videoPlayer on the old ones.
     */
    @JvmField val folderList = listFolder
    @JvmField val videoPlayer = appPlayer

    // BottomSheet peek height
    private val peekHeightRunnable: Runnable = Runnable {
        // Sizes the sheet's peek to the space left under the preview. For example, root 1920 minus
        // mLayoutVideo bottom 900 minus toolbar 150 gives a peek of 870. It is posted to
        // mLayoutVideo so it runs after layout, when these heights are known.
        val newHeight = (binding.rootSelect.height
                - binding.mLayoutVideo.bottom
                - binding.mToolbarSelect.height)
        bottomSheetBehavior?.apply {
            peekHeight = newHeight
            adjustListHeights(this, true)
        }
    }

    // Listener cho VideoPickerViewModel callbacks
    private val videoSelectListener = VideoSelectListener(this)
    /**
     * The same instance is given to videoViewModel.callback as a WeakReference. This strong field
     * keeps it alive for as long as the fragment.
     */
    val selectionListener get() = videoSelectListener

    // The activity's shared models by the names the picker uses: the device's videos and albums,
    // and the value the picked path goes to (crop, reverse and mp3 read it)
    private val mediaRepository get() = getViewModel()
    private val mainViewModel get() = audioViewModel
    // Set by the drag-drop screen's buttons
    private val StatusViewModel.filters get() = getViewModel().selectionConfirmed
    // endregion

    // region BindingFragment Override
    override fun getLayoutId(): Int = R.layout.fragment_select_video_type_one

    override fun isDataBound(): Boolean = false

    override fun createView(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): View? {
        return null
    }

    override fun isLightStatusBar() = true

    /**
     * The literal is a Long because 0xFFFFFFFF is above Int.MAX_VALUE, and toInt turns it into the
     * opaque-white ARGB int that matches the light status bar.
     */
    override fun getStatusBarColor(): Int = 0xFFFFFFFF.toInt()
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoViewModel.selectedFolder.value = App.instance.getString(R.string.select_video)
        viewmodelApp = ViewModelProviders.of(requireActivity()).get(ViewModelApp::class.java)
        // onCreate runs once per fragment instance, but onViewBound runs again each time the view
        // is recreated, for example on return from the drag-drop screen. The cutter restore there
        // therefore sees the selections written by confirmSelection after this reset.
        viewmodelApp.selections.value = null
        mediaRepository.loadVideos()
        // A missing argument bundle or key leaves the mode at "VALUE_NONE".
        arguments?.let { selectMode = it.getString("KEY_SELECT") ?: "VALUE_NONE" }
        // Restores the capture target so that a camera result arriving after recreation can still
        // find the file.
        savedInstanceState?.getString("fileVideoCamera")?.let { fileVideoCamera = File(it) }
    }

    override fun onViewBound() {

        appPlayer.playerView = binding.playerView
        // The view model keeps only a weak reference, so the videoSelectListener field is what
        // keeps the callback reachable.
        videoViewModel.callback = WeakReference(videoSelectListener)

        val displayMetrics = resources.displayMetrics

        // Set again on every view creation so the header goes back to the generic title when the
        // view returns.
        videoViewModel.selectedFolder.value = App.instance.getString(R.string.select_video)

        // The peek is computed in a posted runnable because the view heights are still zero at
        // this point.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottom.llBottomSheet)
        (findCachedViewById(R.id.mLayoutVideo) as RelativeLayout).post(peekHeightRunnable)
        bottomSheetBehavior?.setBottomSheetCallback(SelectBottomSheetCallback(this))
        binding.layoutBottom.tabSecond.setOnClickListener(ModeSwitchListener(0, this))

        binding.layoutBottom.tabFirst.setOnClickListener(ModeSwitchListener(1, this))
        binding.mBtnNext.setDebouncedClick(onClick = SelectClickHandler(this))

        binding.mBackSelect.setDebouncedClick(onClick = BackActionListener(0, this))

        binding.imageButton.setOnClickListener(SelectTypeClickListener(0, this))

        binding.seekBar.setOnSeekBarChangeListener(SelectSeekListener(this))

        binding.clBtnEmpty.setDebouncedClick(onClick = BackActionListener(1, this))

        binding.rlDuplicate.setOnClickListener(SelectTypeClickListener(1, this))

        videoViewModel.isLoading.observe(viewLifecycleOwner, ButtonStateObserver(0, this))



        // Fires after loadVideos from onCreate, and again when onActivityResult inserts a captured
        // clip and calls notifyObserversChanged.
        mediaRepository.loadedVideos.observe(viewLifecycleOwner, SelectVideoListObserver(this))

        mediaRepository.selectedItems.observe(viewLifecycleOwner, SelectedItemsObserver(this))

        videoViewModel.videoList.observe(
            viewLifecycleOwner, SelectVideoCountObserver(this)
        )

        videoViewModel.isEmpty.observe(viewLifecycleOwner, ButtonStateObserver(1, this))

        binding.viewModel = videoViewModel
        binding.layoutBottom.viewModel = videoViewModel

        // Rebuilds the cutter selection from the shared paths. Every flag is cleared first, then
        // each path selects the first matching VideoItem. For example, paths [a, b, a] give [A, B,
        // A], so repeated clips stay repeated. A path not found in ALL_VIDEOS is dropped.
        if (selectMode == "VALUE_SELECT_CUTTER") {
            val paths = (viewmodelApp.selections.value ?: ArrayList()).map { it.path }
            val selectedVideos = ALL_VIDEOS

            val newSelection = arrayListOf<VideoItem>()

            for (video in selectedVideos) {
                if (video.isSelected.get()) video.isSelected.set(false)
            }

            paths.forEach { path ->
                selectedVideos.firstOrNull { path == it.path }
                    ?.let { match -> match.isSelected.set(true); newSelection.add(match) }
            }

            // Assigned synchronously with value, whereas addSelectedVideo and removeSelectedVideo
            // use postValue.
            videoViewModel.videoList.value = newSelection
        }
    }

    override fun onSetup() {
        // When the drag-drop screen has already set its confirmation flag, this forwards the
        // selection through confirmSelection as soon as setup runs.
        handleBack()
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading a lateinit property before it is assigned throws, so the path is saved only
        // after openCamera or a restore has set it.
        if (::fileVideoCamera.isInitialized) {
            outState.putString("fileVideoCamera", fileVideoCamera.absolutePath)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views from the destroyed view hierarchy so that findCachedViewById cannot
        // return them after the view is recreated.
        clearFindViewByIdCache()
    }

    override fun onDestroy() {
        // The player is released here and also in navigateToEdit before navigating. The
        // Editor_Temp working folder is emptied when the fragment is destroyed.
        appPlayer.release()
        FileUtils.clearDirectory(File(FileUtils.createChildFolder("Editor_Temp")))
        super.onDestroy()
    }
    // endregion

    // region Views
    fun findCachedViewById(id: Int): View? {
        // The map is created lazily and cleared in onDestroyView. A view that was not found is
        // stored as null, which reads back the same as an absent entry, so it is looked up again
        // on the next call. Before onCreateView, or after the view is gone, the method returns
        // null.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearFindViewByIdCache() {
        viewCache?.clear()
    }
    // endregion

    // region UI Helpers
    fun showMaxVideosToast() {
        Toast.makeText(App.instance, "Maximum 10 videos", Toast.LENGTH_SHORT).show()
    }

    fun confirmSelection() {
        // Each picked VideoItem becomes a MusicFile with its path. An empty or null selection
        // gives an empty list.
        val selectedVideos = videoViewModel.videoList.value?.map { MusicFile(it.path, false, 2) } ?: listOf()

        // The folders list is refilled in place rather than replaced, so anyone holding that list
        // sees the new contents.
        videoViewModel.folders.value?.clear()
        videoViewModel.folders.value?.addAll(selectedVideos)

        // With at least one video, the drag-drop flag is cleared so that handleBack will not
        // confirm again. VideoDragDropFragment is then pushed onto the back stack.
        if ((videoViewModel.folders.value?.size ?: 0) > 0) {
            mainViewModel.filters.value = false
            parentFragmentManager.beginTransaction().apply {
                replace(R.id.framentMain, VideoDragDropFragment())
                addToBackStack(null)
            }.commit()
        } else {
            Toast.makeText(App.instance, "Please select at least one video!", Toast.LENGTH_LONG)
                .show()
        }

        // Written in both branches, so an empty pick also replaces the shared selections with an
        // empty list.
        videoViewModel.folders.value?.let { viewmodelApp.selections.value = it }
    }

    fun handleBack() {
        // A true drag-drop flag means the user confirmed there, so the back action confirms the
        // selection instead of leaving.
        if (mainViewModel.filters.value == true) {
            confirmSelection()
        } else {
            // The first visible list wins, in the order first, second, third. When none is
            // visible, index 0 is used, which leaves the screen.
            val viewIndex = when {
                binding.layoutBottom.rcvFirstListVideo2.visibility == View.VISIBLE -> 0
                binding.layoutBottom.rcvSecondListVideo.visibility == View.VISIBLE -> 1
                binding.layoutBottom.rcvThirdListVideo.visibility == View.VISIBLE -> 2
                else -> 0
            }
            // Only the album-contents list (index 2) steps back to the album list, emptying
            // videoItems and showing the tabs again. From either top-level list, back navigates
            // up.
            when (viewIndex) {
                2 -> {
                    videoViewModel.selectedFolder.value = App.instance.getString(R.string.select_video)
                    videoViewModel.videoItems.clear()
                    binding.layoutBottom.rcvThirdListVideo.adapter?.notifyDataSetChanged()
                    binding.layoutBottom.llTabItems.visibility = View.VISIBLE
                    showSecondListTab()
                }

                else -> findNavController().navigateUp()
            }
        }
    }

    fun showFirstTabVideos() {
        // When tabSecond ("All") is not the active tab, the second list (albums) is shown
        // instead.
        if (binding.layoutBottom.tabSecond.active) {
            binding.layoutBottom.llTabItems.visibility = View.VISIBLE
            binding.layoutBottom.rcvFirstListVideo2.visibility = View.VISIBLE
            binding.layoutBottom.rcvSecondListVideo.visibility = View.GONE
            binding.layoutBottom.rcvThirdListVideo.visibility = View.GONE
        } else showSecondListTab()
    }

    private fun showSecondListTab() {
        binding.layoutBottom.llTabItems.visibility = View.VISIBLE
        binding.layoutBottom.rcvFirstListVideo2.visibility = View.GONE
        binding.layoutBottom.rcvSecondListVideo.visibility = View.VISIBLE
        binding.layoutBottom.rcvThirdListVideo.visibility = View.GONE
    }

    /**
     * Fits the three lists into the sheet. For example, a peek of 870 minus a ctlTab height of 120
     * gives 750 for the first two lists. The third list also gets llTabItems' height (say 100,
     * giving 850), because onFolderSelected hides the tab row while the third list shows. With
     * showFirst false, the full sheet height is used instead of the peek. Any exception from a
     * missing view or a failed cast leaves the heights as they were.
     */
    fun adjustListHeights(behavior: BottomSheetBehavior<View>, showFirst: Boolean) {
        try {
            val peekHeight = if (showFirst)
                behavior.peekHeight
            else
                binding.layoutBottom.llBottomSheet.height
            val targetView = if (showFirst)
                binding.layoutBottom.ctlTab
            else
                findCachedViewById(R.id.ctlTab) as LinearLayout

            val listHeight = peekHeight - targetView.height

            val recFirst =
                findCachedViewById(R.id.rcvFirstListVideo2) as RecyclerView
            // Skips the layout pass when the first list already has the target height.
            if (listHeight != recFirst.height) {
                binding.layoutBottom.rcvFirstListVideo2.layoutParams =
                    binding.layoutBottom.rcvFirstListVideo2.layoutParams.apply { height = listHeight }
                binding.layoutBottom.rcvSecondListVideo.layoutParams =
                    binding.layoutBottom.rcvSecondListVideo.layoutParams.apply { height = listHeight }
                binding.layoutBottom.rcvThirdListVideo.layoutParams =
                    binding.layoutBottom.rcvThirdListVideo.layoutParams.apply {
                        height = listHeight + (findCachedViewById(R.id.llTabItems) as LinearLayout).height
                    }
            }
        } catch (e: Exception) {
        }
    }

    fun updateDuplicateLayout(video: VideoItem) {
        // The duplicate counter exists only in the modes that allow picking several clips. It
        // shows only while the given video is selected, with its extra-copy count.
        if (selectMode == "VALUE_SELECT_CUTTER" || selectMode == "VALUE_SELECT_SLOW_MOTION") {
            if (video.isSelected.get()) {
                binding.rlDuplicate.visibility = View.VISIBLE
                updateSelectedCount(video.path)
            } else {
                binding.rlDuplicate.visibility = View.GONE
            }
        }
    }

    fun updateSelectedCount(path: String) {
        selectedCount = countSelectedByPath(path)
        binding.mTextCount.text = selectedCount.toString()
    }

    fun applySearchQuery(path: String) {
        val firstAdapter =
            (findCachedViewById(R.id.rcvFirstListVideo2) as RecyclerView?)?.adapter as VideoListAdapter?
        firstAdapter?.selectedPath?.value = path
        val thirdAdapter =
            (findCachedViewById(R.id.rcvThirdListVideo) as RecyclerView?)?.adapter as VideoListAdapter?
        thirdAdapter?.selectedPath?.value = path
        when (selectMode) {
            "VALUE_SELECT_CROP", "VALUE_SELECT_REVERSE", "VALUE_SELECT_MP3" -> {
            }
        }
    }
    // endregion

    // region Player
    fun startPreview(videoPath: String) {
        // The seek bar maximum and the end label both come from the duration of the new source.
        appPlayer.setSource(videoPath)
        binding.seekBarSelect.max = appPlayer.duration.toInt()
        binding.mTimeVideoEnd.text = TimeFormatter.format(appPlayer.duration)
        appPlayer.setScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        appPlayer.listener = SelectPlayerListener(this)
        // Removing the old observers first keeps repeated previews from stacking one
        // SelectPlaybackStateObserver per call. This removes every observer that state holds for
        // viewLifecycleOwner.
        appPlayer.state.removeObservers(viewLifecycleOwner)
        appPlayer.state.observe(viewLifecycleOwner, SelectPlaybackStateObserver(this))
    }

    // Playback has started (the play button): take the audio focus
    fun onPlaybackStarted() = requestAudioFocus()

    private fun pausePlayer() {
        // Saves the playing state before pausing, since pause would make isPlaying false.
        isVideoPlaying = appPlayer.isPlaying()
        appPlayer.pause()
        abandonAudioFocus()
    }

    private fun resumePlayer() {
        if (isVideoPlaying) {
            appPlayer.play()
            isVideoPlaying = false
            requestAudioFocus()
        }
    }
    // endregion

    // region Video Handling
    fun navigateToEdit(videoPath: String) {
        // Stored for every mode, and it is how crop, reverse and mp3 receive the path. In cutter
        // mode nothing else happens in this method.
        mainViewModel.clips.value = videoPath
        if (selectMode == "VALUE_SELECT_SLOW_MOTION") {
            val listSelect = videoViewModel.videoList.value ?: arrayListOf()
            var isMultipleChoice = false
            // Flags whether the picked clips differ in size. For example, 1920x1080 and 1280x720
            // give true, while a single clip or all-equal resolutions give false.
            if (listSelect.size > 1) {
                val first = listSelect[0]
                isMultipleChoice = listSelect.any { it.resolution != first.resolution }
            }
            try {
                val transaction = parentFragmentManager.beginTransaction()
                val fragment = EditVideoFragment()
                fragment.arguments = Bundle().apply {
                    putString("VIDEO_PATH", videoPath)
                    putBoolean("MULTIPLE_SIZE", isMultipleChoice)
                }
                // Unlike the other modes, slow motion opens EditVideoFragment through a fragment
                // transaction rather than the navigation graph, and any exception from the
                // transaction is dropped.
                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack("EDIT_VIDEO_FRAGMENT")
                transaction.commit()
            } catch (e: Exception) { /* ignore */
            }
        } else if (selectMode != "VALUE_SELECT_CUTTER") {
            // A mode with no mapped action, such as VALUE_NONE, navigates up instead.
            val navId = when (selectMode) {
                "VALUE_SELECT_CROP" -> R.id.action_selectVideoTypeOneFragment_to_videoCropFragment
                "VALUE_SELECT_REVERSE" -> R.id.action_selectVideoTypeOneFragment_to_videoReverseFragment
                "VALUE_SELECT_MP3" -> R.id.action_selectVideoTypeOneFragment_to_videoMp3Fragment
                else -> null
            }

            appPlayer.release()

            if (navId != null) {
                try {
                    // NavController throws IllegalArgumentException when the action is not
                    // reachable from the current destination, for example after a double tap has
                    // already navigated. That case is ignored.
                    findNavController().navigate(navId, null)
                } catch (e: IllegalArgumentException) { /* ignore */
                }
            } else {
                findNavController().navigateUp()
            }
        }
    }

    fun handleVideoPath(videoPath: String) {
        try {
            // Without an audio track, the file goes through VideoEditor.addSilentAudio and
            // SelectExportListener continues. The progress dialog stays open on that path.
            if (FileUtils.hasAudioTrack(videoPath)) {
                progressDialog?.dismiss()
                navigateToEdit(videoPath)
            } else {
                VideoEditor.INSTANCE.addSilentAudio(videoPath, SelectExportListener(this))
            }
        } catch (ex: Exception) {
            // If the audio-track check or addSilentAudio throws, only the dialog is closed and
            // nothing navigates.
            progressDialog?.dismiss()
        }
    }

    fun showErrorToast() =
        Toast.makeText(App.instance, R.string.error_occur, Toast.LENGTH_SHORT).show()
    // endregion

    // region Video Selection Helpers
    fun addSelectedVideo(video: VideoItem) {
        // Mutates the current list in place and then posts it, so the change reaches
        // videoList.value at once while observers hear of it later on the main thread.
        val currentList = videoViewModel.videoList.value ?: arrayListOf()
        currentList.add(video)
        videoViewModel.videoList.postValue(currentList)
    }

    fun removeSelectedVideo(video: VideoItem) {
        val currentList = videoViewModel.videoList.value ?: arrayListOf()
        // Removes every entry with this path, so all copies of a repeated clip go together.
        currentList.removeAll { it.path == video.path }
        videoViewModel.videoList.postValue(currentList)
    }

    // Number of extra copies of the path in the selection (0 when it appears once or not at all)
    fun countSelectedByPath(path: String): Int {
        // For example, a selection [a, a, b] with path a counts 2 and returns 1. A selection
        // without a returns 0.
        val count = (videoViewModel.videoList.value ?: arrayListOf()).count { path == it.path }
        return if (count != 0) count - 1 else 0
    }
    // endregion

    // region Audio Focus
    override fun onPhoneCallState(state: Int) {
        when (state) {
            // Playback resumes on idle. It pauses while ringing and during a call; a call answered
            // after ringing finds it paused and keeps what the ring recorded, so idle resumes it.
            TelephonyManager.CALL_STATE_IDLE -> {
                resumePlayer()
            }

            TelephonyManager.CALL_STATE_RINGING -> {
                abandonAudioFocus();pausePlayer()
            }

            TelephonyManager.CALL_STATE_OFFHOOK -> {
                if (appPlayer.isPlaying()) pausePlayer()
            }
        }
    }

    override fun onAudioFocusLost() {
        pausePlayer()
    }

    override fun onAudioFocusGained() {
        resumePlayer()
    }
    // endregion

    // region Permissions & Camera
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 1234 is the request code openCamera uses. When the permission is granted, openCamera
        // runs again and now passes its check. On a denial where no rationale should be shown, as
        // after the user chose not to be asked again, the app's settings page is opened. A denial
        // that still allows a rationale does nothing.
        if (requestCode == 1234 && grantResults.isNotEmpty()) {
            when {
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> openCamera()
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    hostActivity,
                    permissions[0]
                ) -> {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data =
                            Uri.fromParts(
                                "package",
                                App.instance.applicationContext.packageName,
                                null
                            )
                        // Needed because the intent is started from the application context, which
                        // has no task of its own.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    App.instance.startActivity(intent)
                }
            }
        }
    }

    fun openCamera() {
        val app = App.instance
        // Runtime permission checks apply only from API 23, so older devices go straight to the
        // camera.
        if (Build.VERSION.SDK_INT < 23
            || ContextCompat.checkSelfPermission(app, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
        ) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val intentVideo = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            val folder = File(FileUtils.createExternalChildFolder("Folder_Video_Camera"))

            if (!folder.exists()) folder.mkdir()
            // The name comes from the current time in milliseconds, so each capture gets its own
            // file.
            fileVideoCamera = File(folder.absolutePath, "" + System.currentTimeMillis() + ".mp4")

            val photoURI = Uri.fromFile(fileVideoCamera)
            val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider", and it has to match a
                // FileProvider declared under that authority.
                FileProvider.getUriForFile(
                    App.instance, App.instance.packageName + ".provider", fileVideoCamera
                )
            } else photoURI

            intentVideo.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intentVideo.putExtra("android.intent.extra.screenOrientation", 0)
            intentVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Request code 3 is the value onActivityResult checks.
            startActivityForResult(intentVideo, 3)
        } else {
            requestPermissions(MainActivity.cameraPermissions, 1234)
        }
    }
    // endregion

    // region Activity Results
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3 && resultCode == -1) {
            // Returns quietly when the camera app wrote no file.
            if (!fileVideoCamera.exists()) return

            // MediaPlayer.create returns null when the file cannot be opened, and the duration
            // then falls back to 0.
            val mediaPlay = MediaPlayer.create(context, Uri.fromFile(fileVideoCamera))
            val duration = mediaPlay?.duration?.toLong() ?: 0L
            mediaPlay?.release()
            // When the video list has not loaded yet, this starts a load and returns without
            // adding the new entry here.
            if (mediaRepository.loadedVideos.value?.size == null) {
                if (context != null) mediaRepository.loadVideos()
                return
            }

            val absolutePath = fileVideoCamera.absolutePath
            // Runs after the media scan finishes and inserts the capture at index 0 of the loaded
            // list. It has a 0x0 size, and its folder is the path with the file name removed, for
            // example /x/Folder_Video_Camera/123.mp4 becomes /x/Folder_Video_Camera/.
            val action: () -> Unit = {
                val allVideos = mediaRepository.loadedVideos.value as ArrayList<VideoItem>
                allVideos.add(
                    0,
                    VideoItem(
                        fileVideoCamera.name,
                        fileVideoCamera.extension,
                        fileVideoCamera.absolutePath,
                        Size(0, 0),
                        fileVideoCamera.absolutePath.replace(fileVideoCamera.name, ""),
                        duration,
                        fileVideoCamera.lastModified(),
                        "",
                        ""
                    )
                )
                mediaRepository.loadedVideos.notifyObserversChanged()
            }

            MediaScannerConnection.scanFile(
                App.instance,
                arrayOf(absolutePath),
                null,
                MediaScanListener(action)
            )
        }
    }
    // endregion

    // The names the helper classes call
    companion object {
        /**
         * getBinding and bindingOf return the same binding under two names, for callers that use
         * either one.
         */
        @JvmStatic fun viewModelOf(fragment: SelectVideoTypeOneFragment) = fragment.videoViewModel
        @JvmStatic fun getBinding(fragment: SelectVideoTypeOneFragment) = fragment.binding
        @JvmStatic fun bindingOf(fragment: SelectVideoTypeOneFragment) = fragment.binding
        @JvmStatic fun forwardToEdit(fragment: SelectVideoTypeOneFragment, path: String) = fragment.navigateToEdit(path)
        @JvmStatic fun openProcessedVideo(fragment: SelectVideoTypeOneFragment, path: String) = fragment.handleVideoPath(path)
        @JvmStatic fun startPreview(fragment: SelectVideoTypeOneFragment, path: String) = fragment.startPreview(path)
        @JvmStatic fun applySearchQuery(fragment: SelectVideoTypeOneFragment, path: String) = fragment.applySearchQuery(path)
        @JvmStatic fun showErrorToast(fragment: SelectVideoTypeOneFragment) = fragment.showErrorToast()
        @JvmStatic fun showFirstTabVideos(fragment: SelectVideoTypeOneFragment) = fragment.showFirstTabVideos()
        @JvmStatic fun showMaxVideosToast(fragment: SelectVideoTypeOneFragment) = fragment.showMaxVideosToast()
    }
}

// The layout's bottom sheet, by the name its binding gives it
val VideoSelectBinding.layoutBottom get() = bottomSelectLayout
