package cool.f3.ui.capture

import androidx.lifecycle.x

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

/**
 * Publishes the finished pending media question as a success resource.
 */
internal class PendingQuestionResultConsumer(
    private val liveData: x<in Resource<PendingMediaQuestionIn>>
) : j.b.i0.g_2<PendingMediaQuestionIn> {
    override fun a(pendingMedia: PendingMediaQuestionIn) {
        liveData.p(ErrorMappers.success(pendingMedia))
    }
}
