/*
 * Posts a success Resource holding the topic's id and text as a pair. Because it uses postValue,
 * it can be called from a background thread.
 */
package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer

internal class TopicConsumer(
    private val liveData: MutableLiveData<MultiStateResult<Pair<String, String>>>
) : Consumer<QuestionTopic> {
    override fun accept(topic: QuestionTopic) {
        liveData.postValue(MultiStateResult.success(Pair(topic.questionTopicId, topic.text)))
    }
}
