/*
 * Publishes a loaded question topic as a success resource holding its id and text.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData

import cool.f3.api.rest.model.v1.QuestionTopic
import cool.app.vo.Resource
import cool.app.vo.Resource.Companion as ErrorMappers

internal class QuestionTopicConsumer(private val liveData: MutableLiveData<in Resource<Pair<String, String>>>) : io.reactivex.functions.Consumer<QuestionTopic> {
    override fun accept(topic: QuestionTopic) {
        // postValue allows this to run off the main thread.
        liveData.postValue(ErrorMappers.success(topic.questionTopicId to topic.text))
    }
}
