package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x

import cool.f3.resource.Resource
import cool.f3.resource.Resource.ErrorMappers

/**
 * Publishes the error with null data; differs from ErrorResultConsumer2 only in calling m rather
 * than p.
 */
internal class ErrorValueConsumer(private val liveData: x<in Resource<*>>) : io.reactivex.functions.Consumer<Throwable> {
    override fun a(e: Throwable) {
        liveData.postValue(ErrorMappers.mapError(e, null))
    }
}
