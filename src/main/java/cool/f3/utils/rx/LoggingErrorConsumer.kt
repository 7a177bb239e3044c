package cool.f3.utils.rx

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the error a stream ends with; nothing else is done with it.
 */
class LoggingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
