package cool.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Each call makes a new thread named threadName, and the block runs on it.
 */
fun launchInSingleThreadContext(
        threadName: String,
        block: () -> Unit) {
    CoroutineScope(newSingleThreadContext(threadName)).launch {
        block()
    }
}
