package app.threading

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Returns false and reports an error to [observer] when not called on the main thread.
 */
fun ensureMainThread(observer: Observer<*>): Boolean {
    // Compares loopers, so a background thread with no looper also fails the check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposable.empty())
        val message = "Expected to be called on the main thread but was " + Thread.currentThread().name
        val e = IllegalStateException(message)
        // The error goes to the observer instead of being thrown; callers must stop when this
        // returns false.
        observer.onError(e)
        return false
    }
    return true
}
