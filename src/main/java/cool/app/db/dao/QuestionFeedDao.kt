package cool.app.db.dao

import entity.Notification
import entity.QuestionFeedItem
import io.reactivex.rxjava3.core.Single

/**
 * A notification's question feed: the answers stored for it in question_feed_item, in feed order.
 */
interface QuestionFeedDao {
    fun getNotification(notificationId: String): Single<Notification>

    /** How many of the notification's answers are stored. */
    fun getLastSeenPosition(notificationId: String): Single<Int>

    /** The notification's answers not seen yet that have not expired at [cachedAt]. */
    fun getNewerQuestionFeedItems(notificationId: String, cachedAt: Long): Single<List<QuestionFeedItem>>

    /** All of the notification's answers that have not expired at [cachedAt]. */
    fun getOlderQuestionFeedItems(notificationId: String, cachedAt: Long): Single<List<QuestionFeedItem>>
}
