/*
 * Rx predicate that passes a topic id-and-text pair only when neither string is blank, so a
 * half-filled topic never reaches the slide.
 */
package cool.f3.ui.feed

import io.reactivex.rxjava3.functions.Predicate

object CompleteTopicFilter : Predicate<Pair<String, String>> {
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
