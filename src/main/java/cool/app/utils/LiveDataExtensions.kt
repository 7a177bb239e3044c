/*
 * Wraps a LiveData so that observers get a value only when it differs, by equals, from the one
 * last passed on.
 */
package cool.app.utils

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediator = MediatorLiveData<T>()

    mediator.addSource(this, object : Observer<T> {
        private var initialized = false
        private var lastValue: T? = null
        @SuppressLint("all")
        override fun onChanged(value: T) {
            // The first value always passes, even null, and seeds the comparison.
            if (!initialized) {
                initialized = true
                lastValue = value
                mediator.setValue(value)
            } else if ((value == null && lastValue != null) || value?.equals(lastValue) == false) {
                lastValue = value
                mediator.setValue(value)
            }
        }
    })

    return mediator
}
