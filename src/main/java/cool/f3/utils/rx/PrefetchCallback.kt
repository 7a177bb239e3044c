/*
 * Picasso fetch callback that completes the emitter on success or fails it with a RuntimeException
 * naming the request. Neither path touches the emitter once it is disposed.
 */
package cool.f3.utils.rx

import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import io.reactivex.rxjava3.core.CompletableEmitter

internal class PrefetchCallback constructor(private val emitter: CompletableEmitter,
                                   private val request: RequestCreator
) : Callback {

    override fun onSuccess() {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onError(e: Exception?) {
        if (!emitter.isDisposed) {
            emitter.onError(RuntimeException("Unable to prefetch: $request", e))
        }
    }
}
