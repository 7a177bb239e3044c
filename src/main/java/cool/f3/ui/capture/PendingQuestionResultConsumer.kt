package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.resource.Resource
import cool.f3.resource.Resource.ErrorMappers

/**
 * Publishes the finished pending media question as a success resource.
 */
internal class PendingQuestionResultConsumer(
    private val liveData: x<in Resource<PendingMediaQuestionIn>>
) : io.reactivex.functions.Consumer<PendingMediaQuestionIn> {
    override fun accept(pendingMedia: PendingMediaQuestionIn) {
        liveData.setValue(ErrorMappers.mapSuccess(pendingMedia))
    }
}
