/*
 * Runs block in viewModelScope, so it is cancelled when the view model is cleared, and hands any
 * Throwable it throws to onError.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun MediaViewModel.launch(
    block: suspend () -> Unit,
    onError: suspend (Throwable) -> Unit
): Job = viewModelScope.launch {
    try {
        block()
    } catch (error: Throwable) {
        onError(error)
    }
}
