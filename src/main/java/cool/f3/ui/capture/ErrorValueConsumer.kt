/*
 * Publishes any stream error to a LiveData as an error resource with no data.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData

import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class ErrorValueConsumer(private val liveData: MutableLiveData<in Resource<*>>) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // postValue hands the update to the main thread, so this may run on any thread.
        liveData.postValue(ErrorMappers.error(e, null))
    }
}
