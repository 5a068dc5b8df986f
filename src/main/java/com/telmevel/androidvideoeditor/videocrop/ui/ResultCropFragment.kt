/*
 * Shows the crop result screen. On creation it copies the "KEY" argument string into the view
 * model's title. After binding it loads a share list on the IO dispatcher and copies it into
 * shareItems on the main thread. It also ties three view-model event streams to observers that
 * live as long as the view. onSetup posts a cropDone value, which doneButtonClicked receives.
 * Coroutines run under one Job whose children are cancelled when the view is destroyed.
 */
package com.telmevel.androidvideoeditor.videocrop.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BindingFragment
import app.crop.ui.listAppCoroutine
import app.crop.ui.ShareResultObserver
import unnamed.ResultCropNavigator
import app.share.viewmodel.CropShareViewModel
import app.share.viewmodel.CropShareViewModelFactory
import app.ui.binding.ToolbarSaveBinding
import app.lazy.OnceValue
import com.telmevel.androidvideoeditor.MainActivity
import com.telmevel.androidvideoeditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ResultCropFragment : BindingFragment<ToolbarSaveBinding, MainActivity>(), CoroutineScope {

    override fun getLayoutId(): Int = R.layout.fragment_result_crop
    /**
     * Launches run on the main thread as children of scope, so cancelling scope's children in
     * onDestroyView stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    /**
     * This single parent Job is shared by every launch. Using cancelChildren rather than cancel
     * leaves it active, so a view created again after onDestroyView can still launch work.
     */
    private val scope = Job()
    override fun isDataBound(): Boolean = false
    override fun getStatusBarColor() = Color.WHITE
    override fun isLightStatusBar(): Boolean = true

    private val viewModel: CropShareViewModel by viewModels { CropShareViewModelFactory() }

    override fun createView(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): View? {
        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing "KEY" entry gives an empty title rather than
        // null.
        val url = arguments?.getString("KEY") ?: ""
        viewModel.title.value = url
    }


    override fun onViewBound() {
        binding.viewModel = viewModel
        // withContext moves the call off the main thread. A null result becomes an empty list, so
        // shareItems is cleared either way and never keeps stale entries.
        launch(Dispatchers.Main + scope) {
            val items = withContext(Dispatchers.IO){
                listAppCoroutine(this@ResultCropFragment)
            } ?: listOf()
            viewModel.shareItems.clear()
            viewModel.shareItems.addAll(items)
        }

        //observer
        viewModel.cropDone.observe(viewLifecycleOwner, Observer { doneButtonClicked(it) })
        // These observers are bound to viewLifecycleOwner, so they are removed with the view and
        // added fresh on the next binding without piling up.
        viewModel.shareEvent.observe(viewLifecycleOwner, ShareResultObserver<Any>(this))
        viewModel.cropEvent.observe(viewLifecycleOwner, ResultCropNavigator<OnceValue<Unit>>(0, this))

    }

    override fun onSetup() {
        viewModel.cropDone.value = OnceValue(Unit)
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a share-list load that is still running, so it cannot write into shareItems
        // after the view is gone.
        scope.cancelChildren()
    }

    companion object {
        @JvmStatic
        fun viewModelOf(fragment: ResultCropFragment): CropShareViewModel = fragment.viewModel
    }

}

/**
 * Called for each cropDone value; a null value is ignored.
 */
private fun ResultCropFragment.doneButtonClicked(event: OnceValue<Unit>?) {
    event?.take()
}
