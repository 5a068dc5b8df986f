/*
 * Receives VideoPickerViewModel's callbacks for the picker screen and applies them to
 * SelectVideoTypeOneFragment. Choosing an album swaps the bottom sheet to the third list. Tapping
 * a video either previews it as the only pick or toggles it in a multi-pick list of at most 10.
 * Both tap paths first open the file with MediaMetadataRetriever and go on only when it reports a
 * video track; otherwise a toast is shown.
 */
package com.telmevel.androidvideoeditor.main_ui.selects

import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.telmevel.androidvideoeditor.App
import com.telmevel.androidvideoeditor.R
import app.media.VideoItem
import app.viewmodel3.VideoPickerViewModel

/**
 * Callback listener cho VideoPickerViewModel
 * Tách riêng logic video selection ra khỏi Fragment
 */
class VideoSelectListener(private val fragment: SelectVideoTypeOneFragment) :
    VideoPickerViewModel.Callback {

    override fun onFolderSelected(bucketName: String) {
        // Hiding the tab row here is why adjustListHeights gives the third list the tab row's
        // height on top.
        fragment.videoViewModel.selectedFolder.value = bucketName
        fragment.binding.layoutBottom.llTabItems.visibility = View.GONE
        fragment.binding.layoutBottom.rcvFirstListVideo2.visibility = View.GONE
        fragment.binding.layoutBottom.rcvSecondListVideo.visibility = View.GONE
        fragment.binding.layoutBottom.rcvThirdListVideo.visibility = View.VISIBLE
    }

    override fun onVideoClicked(myVideo: VideoItem, i: Int) {
        // Check that the file has a video track
        val isValidVideo = try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(myVideo.path)
            // Any exception, for example from setDataSource on an unreadable path, counts as not a
            // video.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes"
        } catch (e: Exception) {
            false
        }
        if (isValidVideo) {
            // Single selection modes
            if (fragment.selectMode != "VALUE_SELECT_SLOW_MOTION" && fragment.selectMode != "VALUE_SELECT_CUTTER") {
                onVideoSingleSelected(myVideo, i)
                return
            }

            // Multiple selection for Slow Motion and Cutter modes
            if (!myVideo.path.isBlank()) {
                val selectedVideos = fragment.videoViewModel.videoList.value ?: arrayListOf()
                // Toggles the tap. A selected video is unselected, and an unselected one is
                // selected while fewer than 10 entries are picked. At 10, including repeated
                // clips, a toast is shown and the video stays unselected, so the remove branch
                // below runs and finds nothing with that path.
                if (myVideo.isSelected.get()) {
                    myVideo.isSelected.set(false)
                } else if (selectedVideos.size < 10) {
                    myVideo.isSelected.set(true)
                } else {
                    fragment.showMaxVideosToast()
                }

                try {
                    if (myVideo.isSelected.get()) {
                        // The counter follows the previewed video when there is one. It is updated
                        // before addSelectedVideo, so the count shown is from the list before this
                        // tap.
                        fragment.updateDuplicateLayout(fragment.currentVideo ?: myVideo)
                        fragment.addSelectedVideo(myVideo)
                    } else {
                        fragment.removeSelectedVideo(myVideo)
                        // removeSelectedVideo drops every copy, so the counter reads 0 when the
                        // removed video is the one being previewed.
                        if (myVideo.path == fragment.currentVideo?.path) {
                            (fragment.findCachedViewById(R.id.mTextCount) as TextView).text = "0"
                        }
                        fragment.updateDuplicateLayout(fragment.currentVideo ?: myVideo)
                    }
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        } else {
            Toast.makeText(
                App.instance,
                "Please select a valid video.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onVideoSingleSelected(myVideo: VideoItem, i: Int) {
        val path = myVideo.path
        if (path.isBlank()) {
            // A blank path stands for the camera entry and starts a capture.
            fragment.openCamera()
        } else {
            // Check that the file has a video track
            val isValidVideo = try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(myVideo.path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes"
            } catch (e: Exception) {
                false
            }

            if (isValidVideo) {
                // Order matters: currentVideo is set before the counter update and the adapter
                // path update, which both read the current pick.
                fragment.currentVideo = myVideo
                fragment.startPreview(path)
                fragment.updateDuplicateLayout(myVideo)
                fragment.applySearchQuery(path)

                if (fragment.selectMode != "VALUE_SELECT_SLOW_MOTION" && fragment.selectMode != "VALUE_SELECT_CUTTER") {
                    (fragment.findCachedViewById(R.id.rlDuplicate) as RelativeLayout?)?.visibility = View.GONE
                    // Clears every flag in both lists before toggling this video's flag.
                    fragment.videoViewModel.selectedVideos.forEach { item ->
                        item.isSelected.set(false)
                    }
                    fragment.videoViewModel.videoItems.forEach { item ->
                        item.isSelected.set(false)
                    }
                    if (!myVideo.path.isBlank()) {
                        myVideo.isSelected.set(!myVideo.isSelected.get())
                    }
                    // Both postValue calls before dispatch carry the same list. Only the last one
                    // is delivered, by which time the list holds just myVideo.
                    val selectedList = fragment.videoViewModel.videoList.value ?: arrayListOf()
                    selectedList.clear()
                    fragment.videoViewModel.videoList.postValue(selectedList)
                    fragment.addSelectedVideo(myVideo)
                } else {
                    // onVideoClicked sends only single-selection modes here. In slow-motion and
                    // cutter modes, this branch refreshes the preview's counter without changing
                    // the selection.
                    fragment.updateDuplicateLayout(myVideo)
                    fragment.updateSelectedCount(path)
                }
            } else {
                Toast.makeText(
                    App.instance,
                    "Please select a valid video.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
