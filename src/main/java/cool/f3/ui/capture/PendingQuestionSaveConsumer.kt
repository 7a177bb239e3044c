package cool.f3.ui.capture

import androidx.lifecycle.x

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class PendingQuestionSaveConsumer(
    private val liveData: x<in Resource<PendingMediaQuestionIn>>
) : j.b.i0.g_2<PendingMediaQuestionIn> {
    /**
     * Publishes the saved pending media as success, the same as PendingQuestionResultConsumer.
     */
    override fun a(pendingMedia: PendingMediaQuestionIn) {
        liveData.p(ErrorMappers.success(pendingMedia))
    }
}
