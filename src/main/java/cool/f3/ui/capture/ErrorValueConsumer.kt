package cool.f3.ui.capture

import androidx.lifecycle.x

import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

/**
 * Publishes the error with null data; differs from ErrorResultConsumer2 only in calling m rather
 * than p.
 */
internal class ErrorValueConsumer(private val liveData: x<in Resource<*>>) : j.b.i0.g_2<Throwable> {
    override fun a(e: Throwable) {
        liveData.m(ErrorMappers.error(e, null))
    }
}
