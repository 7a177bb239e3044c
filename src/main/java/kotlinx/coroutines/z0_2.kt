/*
 * Runs a stored continuation as a task. run takes the state from i() and turns it into an
 * exception with d or a value with e. It then resumes the continuation from c(), first calling b
 * when a job found in the context supplies a cause. Throwables that escape run, or that come from
 * the task context call, are merged by h and reported.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

public abstract class z0_2<in T>(
    @JvmField var c: Int
) : kotlinx.coroutines.scheduling.h_2() {
    abstract fun c(): Continuation<T>

    abstract fun i(): Any?

    open fun b(takenState: Any?, cause: Throwable) {}

    /**
     * Gives the a field when the state is a b0_2; otherwise null, and run then resumes with a
     * value.
     */
    open fun d(state: Any?): Throwable? = (state as? b0_2)?.a

    /**
     * The cast is unchecked over an erased type, so a wrong state type fails only where the value
     * is used.
     */
    open fun <T> e(state: Any?): T = state as T

    final override fun run() {
        val taskContext = this.b_4
        var fatalException: Throwable? = null
        try {
            val delegate = c() as kotlinx.coroutines.internal.i_2<T>
            
            val continuation = delegate.e
            val state = delegate.g
            val context = continuation.context
            // The value from l0_2.c goes back to l0_2.a in the inner finally, even if resuming
            // throws. The only skip is when an undispatched completion exists and its f1 returns
            // false.
            val oldValue = kotlinx.coroutines.internal.l0_2.c(context, state)
            val undispatchedCompletion = if (oldValue !== kotlinx.coroutines.internal.l0_2.a_5) h0_2.g(continuation, context, oldValue) else null
            try {
                val takenState = i()
                val exception = d(takenState)
                // Check whether continuation was originally resumed with an exception.
                // If so, it dominates cancellation.
                val job = if (exception == null && a1_2.b(c)) continuation.context[y1_2] else null
                if (job != null && !job.a()) {
                    val cause = job.x()
                    b(takenState, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) continuation.resumeWithException(exception)
                    else continuation.resume(e<T>(takenState))
                }
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.f1()) {
                    kotlinx.coroutines.internal.l0_2.a(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching stops a failure here from replacing fatalException; h receives both.
            var result = kotlin.runCatching { taskContext.a() }
            h(fatalException, result.exceptionOrNull())
        }
    }

    fun h(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // If run failed and so did the task context call, the second becomes suppressed on the
        // first, and the first is used as the cause.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = kotlinx.coroutines.q0_2("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        l0_2.a(c().context, reason)
    }
}
