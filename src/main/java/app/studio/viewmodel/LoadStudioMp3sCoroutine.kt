package app.studio.viewmodel

import kotlin.coroutines.Continuation

/**
 * StudioViewModel.fetchStudioMp3s as a block for StudioViewModel.launch. The completion is
 * unused: launch starts the block itself.
 */
class LoadStudioMp3sCoroutine(private val viewModel: StudioViewModel, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchStudioMp3s()
}
