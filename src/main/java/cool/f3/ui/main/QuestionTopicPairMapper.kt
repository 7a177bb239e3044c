/*
 * Maps each question topic to a pair of its id and its text, where the text side may be null.
 */
package cool.f3.ui.main

import cool.f3.api.rest.model.v1.QuestionTopic
import io.reactivex.rxjava3.functions.Function

internal object QuestionTopicPairMapper : Function<QuestionTopic, Pair<String, String?>> {
    override fun apply(it: QuestionTopic): Pair<String, String?> {
        return toIdTextPair(it)
    }

    fun toIdTextPair(it: QuestionTopic): Pair<String, String?> {
        return it.questionTopicId to it.text
    }
}
