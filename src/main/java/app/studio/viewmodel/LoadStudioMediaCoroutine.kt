package app.studio.viewmodel

import kotlin.coroutines.Continuation

/**
 * StudioViewModel.fetchStudioMedia as a block for StudioViewModel.launch. The completion is
 * unused: launch starts the block itself.
 */
class LoadStudioMediaCoroutine(private val viewModel: StudioViewModel, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchStudioMedia()
}
