package cool.f3.ui.capture

import androidx.lifecycle.x

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class PendingQuestionErrorConsumer(
    private val liveData: x<in Resource<PendingMediaQuestionIn>>,
    private val pendingMedia: PendingMediaQuestionIn
) : j.b.i0.g_2<Throwable> {
    /**
     * Prints the stack trace, then publishes the error with the pending media attached as its
     * data.
     */
    override fun a(e: Throwable) {
        e.printStackTrace()
        liveData.p(ErrorMappers.error(e, pendingMedia))
    }
}
