package cool.f3.ui.capture

import androidx.lifecycle.x

import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

/**
 * Publishes any error as an error resource with null data.
 */
internal class ErrorResultConsumer2(private val liveData: x<in Resource<*>>) : j.b.i0.g_2<Throwable> {
    override fun a(e: Throwable) {
        liveData.p(ErrorMappers.error(e, null))
    }
}
