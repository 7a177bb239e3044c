/*
 * Runs a block once on its own freshly created thread, which is closed once the job finishes,
 * whether it succeeds, fails or is cancelled.
 */
package cool.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

fun launchInSingleThreadContext(
        threadName: String,
        block: () -> Unit) {
    // Each call creates a new dedicated thread, and the call returns without waiting for the block
    // to run.
    val dispatcher = newSingleThreadContext(threadName)
    CoroutineScope(dispatcher).launch {
        block()
    }.invokeOnCompletion { dispatcher.close() }
}
