/*
 * Helpers that run a suspending block right away on the calling thread and turn its immediate
 * outcome into a completion. The first passes the outcome to a completion continuation. The other
 * two run the block inside a ScopeCoroutine and return its value or the suspended marker, or
 * throw. The suppressed visibility checks give access to internal coroutines library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <R, T> Function2<R, Continuation<T>, Any?>.startCoroutineUndispatchedUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
) {
    // The continuation returned here, which may be a debug-probe wrapper around completion, is
    // what receives the result.
    val coroutine = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Installs the completion's context elements on this thread for the call; the finally
        // block restores the previous state even when the block throws.
        updateThreadContext(context, null).let { undispatchedCompletion ->
            try {
                invoke(receiver, coroutine)
            } finally {
                restoreThreadContext(context, undispatchedCompletion)
            }
        }
    } catch (e: Throwable) {
        // A synchronous throw goes to the continuation rather than to the caller, so the function
        // returns normally.
        coroutine.resumeWithException(e)
        return
    }
    // A suspended block resumes the continuation itself later; only a value produced right away is
    // passed on here.
    if (result !== COROUTINE_SUSPENDED) {
        coroutine.resume(result as T)
    }
}

fun <T, R> ScopeCoroutine<T>.invokeAndComplete(
        receiver: R,
        block: Function2<R, Continuation<T>, Any?>
): Any? {
    val result = try {
        block(receiver, this)
    } catch (e: Throwable) {
        // Turning the exception into a completion state sends it down the same completing path as
        // a value.
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce can report that children are still running; the caller then suspends, and
    // the coroutine completes when they finish.
    val state = makeCompletingOnce(result)
    return if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED else {
        if (state is CompletedExceptionally) throw state.cause
        unboxState(state)
    }
}

fun <T, R> ScopeCoroutine<T>.invokeAndCompleteCatching(
        receiver: R,
        block: Function2<R, Continuation<T>, Any?>
): Any? {
    val result = try {
        block(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // A timeout of this very coroutine yields the block's own result instead of the timeout.
        if (exception is TimeoutCancellationException && exception.coroutine === this) {
            // If the block itself failed, its own exception is thrown instead of the timeout.
            if (result is CompletedExceptionally) throw result.cause
            return result
        }
        throw exception
    } else return unboxState(state)
}
