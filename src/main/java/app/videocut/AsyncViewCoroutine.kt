package app.videocut

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts a coroutine in [scope] that computes a value with [block] and passes it to [onResult] on [context] */
suspend fun <T> async(scope: CoroutineScope,
  block: (CoroutineScope) -> T, context: CoroutineDispatcher, onResult: (T) -> Unit
) {
  // launch returns at once, so callers do not wait for block or onResult.
  scope.launch {
    val result = block(this)
    // onResult runs only if block returns normally; a throw skips it.
    withContext(context = context, block = {
      onResult(result)
    })
  }
}
