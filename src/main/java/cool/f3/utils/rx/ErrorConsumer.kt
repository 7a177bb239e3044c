package cool.f3.utils.rx

import timber.log.Timber

/**
 * Error handler for streams whose failure only needs logging. It serves both RxJava 2 and RxJava 3
 * subscriptions.
 */
class ErrorConsumer : io.reactivex.functions.Consumer<Throwable>, io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
