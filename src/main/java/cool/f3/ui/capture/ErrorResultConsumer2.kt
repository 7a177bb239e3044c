/*
 * Publishes any stream error to a LiveData as an error resource with no data.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData

import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class ErrorResultConsumer2(private val liveData: MutableLiveData<in Resource<*>>) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // setValue must be called on the main thread.
        liveData.setValue(ErrorMappers.error(e, null))
    }
}
