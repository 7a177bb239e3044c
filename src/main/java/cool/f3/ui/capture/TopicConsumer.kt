package cool.f3.ui.capture

import androidx.lifecycle.MutableLiveData as x
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.app.vo.Resource as MultiStateResult
import io.reactivex.functions.Consumer as g_2

internal class TopicConsumer(
    private val liveData: x<MultiStateResult<Pair<String, String>>>
) : g_2<QuestionTopic> {
    /**
     * Only the topic's id and text reach observers. Its other fields are dropped.
     */
    override fun accept(topic: QuestionTopic) {
        liveData.postValue(MultiStateResult.success(Pair(topic.questionTopicId, topic.text)))
    }
}
