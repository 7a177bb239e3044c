/*
 * Starts a coroutine, or resumes one already created, through its dispatcher in cancellable mode.
 * If creating, intercepting or dispatching throws, the failure is sent to the given completion and
 * also rethrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the completion and rethrows it to the caller.
private fun dispatcherFailure(completion: Continuation<*>, e: Throwable): Nothing {
    completion.resumeWith(Result.failure(e))
    throw e
}

fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // Creates the coroutine without a dispatcher, then wraps it with the context's dispatcher
        // and resumes it with Unit; onCancellation is handed on to the cancellable resume.
        createCoroutineUnintercepted(receiver, completion)
                .intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        dispatcherFailure(completion, e)
    }
}

fun Continuation<Unit>.startUndispatchedUninterceptedOrReturn(
        fatalCompletion: Continuation<*>) {
    try {
        // Failures are reported to fatalCompletion, which can be a different continuation from the
        // one being dispatched.
        intercepted()
                .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        dispatcherFailure(fatalCompletion, e)
    }
}
