/*
 * Error consumer that logs each throwable at debug level through Timber.
 */
package cool.f3.utils.rx

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        Timber.d(value)
    }
}
