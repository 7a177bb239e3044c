/*
 * Picasso fetch callback for a URL fetch, with the failing URL in the error message. Both
 * callbacks skip the emitter once it is disposed.
 */
package cool.f3.utils.rx

import com.squareup.picasso.Callback
import io.reactivex.rxjava3.core.CompletableEmitter

internal class UrlPrefetchCallback constructor(private val emitter: CompletableEmitter,
                                              private val url: String?
) : Callback {

    override fun onSuccess() {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onError(e: Exception?) {
        if (!emitter.isDisposed) {
            emitter.onError(RuntimeException("Unable to prefetch: $url", e))
        }
    }
}
