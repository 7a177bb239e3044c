/*
 * Reports a failed pending-question job as an error resource that still carries the pending media
 * item.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class PendingQuestionErrorConsumer(
    private val liveData: MutableLiveData<in Resource<PendingMediaQuestionIn>>,
    private val pendingMedia: PendingMediaQuestionIn
) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        // Keeping pendingMedia in the error lets observers tell which item failed. This is a
        // main-thread setValue.
        liveData.setValue(ErrorMappers.error(e, pendingMedia))
    }
}
