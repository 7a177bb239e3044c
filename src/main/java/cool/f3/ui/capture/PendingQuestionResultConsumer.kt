/*
 * Publishes a finished pending media question as a success resource.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class PendingQuestionResultConsumer(
    private val liveData: MutableLiveData<in Resource<PendingMediaQuestionIn>>
) : io.reactivex.functions.Consumer<PendingMediaQuestionIn> {
    override fun accept(pendingMedia: PendingMediaQuestionIn) {
        // setValue, so this consumer must receive on the main thread.
        liveData.setValue(ErrorMappers.success(pendingMedia))
    }
}
