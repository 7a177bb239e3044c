/*
 * Wraps a received topic in a success Resource and sets it as the LiveData value, which must be
 * done on the main thread.
 */
package cool.f3.ui.search

import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.QuestionTopic
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class TopicSuccessConsumer(private val result: MutableLiveData<Resource<QuestionTopic>>) : Consumer<QuestionTopic> {
    override fun accept(it: QuestionTopic) {
        result.value = Resource.success(it)
    }

}
