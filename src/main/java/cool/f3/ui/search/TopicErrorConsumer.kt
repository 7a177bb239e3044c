/*
 * Sets an error Resource with the throwable and null data; because it assigns value, it must be
 * called on the main thread.
 */
package cool.f3.ui.search

import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.QuestionTopic
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class TopicErrorConsumer(private val result: MutableLiveData<Resource<QuestionTopic>>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        result.value = Resource.error(it, null)
    }

}
