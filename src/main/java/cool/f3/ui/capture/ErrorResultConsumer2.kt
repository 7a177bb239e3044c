package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x

import cool.f3.resource.Resource
import cool.f3.resource.Resource.ErrorMappers

/**
 * Publishes any error as an error resource with null data.
 */
internal class ErrorResultConsumer2(private val liveData: x<in Resource<*>>) : io.reactivex.functions.Consumer<Throwable> {
    override fun a(e: Throwable) {
        liveData.setValue(ErrorMappers.mapError(e, null))
    }
}
