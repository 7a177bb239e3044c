package cool.f3.db.pojo

/**
 * A feed viewer's item that opens a feed at one of its answers (AFeedViewFragment reads its feed and
 * moves it to the answer shown).
 */
interface AnswerFeedItem {
    fun getFeedId(): String

    fun setAnswerId(answerId: String)
}
