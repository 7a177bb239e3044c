package cool.f3.ui.feed

import io.reactivex.rxjava3.functions.Predicate as j_2

/**
 * Accepts a topic only when both id and text contain non-whitespace characters.
 */
object CompleteTopicFilter : j_2<Pair<String, String>> {
    override fun test(topicState: Pair<String, String>): Boolean = isCompleteTopic(topicState)

    private fun isCompleteTopic(topicState: Pair<String, String>): Boolean {
        if (topicState.first.isBlank()) {
            return false
        }

        if (topicState.second.isBlank()) {
            return false
        }

        return true
    }
}
