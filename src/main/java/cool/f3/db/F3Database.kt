/*
 * A Room database type that hands out one DAO per abstract getter, with Room generating their
 * implementations. It also offers runBlock to group work in a single transaction. Callers pass a
 * lambda that receives the database itself and reaches the DAOs through it.
 */
package cool.f3.db

import androidx.room.RoomDatabase
import cool.app.db.dao.AnswerDao
import cool.app.db.dao.AnswerLiveDao
import cool.app.db.dao.ChatDao
import cool.app.db.dao.ChatDeleteDao
import cool.app.db.dao.ChatMessageDao
import cool.app.db.dao.CountDao
import cool.app.db.dao.DiscoveryPeopleDao
import cool.app.db.dao.ZodiacSignDao
import cool.app.db.dao.FeedItemDao
import cool.app.db.dao.FollowRecommendationDao
import cool.app.db.dao.FriendDao
import cool.app.db.dao.GroupDao
import cool.app.db.dao.MessageDao
import cool.app.db.dao.MessageQueueDao
import cool.app.db.dao.NearbyAskeesDao
import cool.app.db.dao.NotificationDao
import cool.app.db.dao.ParticipantDao
import cool.app.db.dao.PendingQuestionDao
import cool.app.db.dao.PhotoDao
import cool.app.db.dao.ProfileDao
import cool.app.db.dao.QuestionDao
import cool.app.db.dao.QuestionFeedDao
import cool.app.db.dao.ReactionDao
import cool.app.db.dao.SearchDao
import cool.app.db.dao.TagDao
import cool.app.db.dao.UploadDao
import cool.app.db.dao.UserDao
import cool.app.db.dao.UserDao2

abstract class F3Database : RoomDatabase() {
    abstract fun answerDao(): AnswerDao
    abstract fun answerLiveDao(): AnswerLiveDao
    abstract fun chatDao(): ChatDao
    abstract fun chatDeleteDao(): ChatDeleteDao
    abstract fun nearbyAskeesDao(): NearbyAskeesDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun countDao(): CountDao
    abstract fun discoveryPeopleDao(): DiscoveryPeopleDao
    abstract fun zodiacSignDao(): ZodiacSignDao
    abstract fun questionFeedDao(): QuestionFeedDao
    abstract fun feedItemDao(): FeedItemDao
    abstract fun friendDao(): FriendDao
    abstract fun groupDao(): GroupDao
    abstract fun notificationDao(): NotificationDao
    abstract fun participantDao(): ParticipantDao
    abstract fun pendingQuestionDao(): PendingQuestionDao
    abstract fun photoDao(): PhotoDao
    abstract fun profileDao(): ProfileDao
    abstract fun tagDao(): TagDao
    abstract fun messageDao(): MessageDao
    abstract fun networkRequestDao(): MessageQueueDao
    abstract fun questionDao(): QuestionDao
    abstract fun reactionDao(): ReactionDao
    abstract fun followRecommendationDao(): FollowRecommendationDao
    abstract fun searchDao(): SearchDao
    abstract fun uploadDao(): UploadDao
    abstract fun userDao(): UserDao
    abstract fun userDao2(): UserDao2

    /**
     * With allowNested false, body always runs through runInTransaction. With true, body runs
     * directly when a transaction is already open on this database, so its writes join the outer
     * one and commit or roll back with it.
     */
    fun runBlock(allowNested: Boolean = false, body: (F3Database) -> Unit) {
        if (allowNested && inTransaction()) {
            body(this)
        } else {
            // If body throws, runInTransaction ends the transaction without marking it successful.
            // The writes roll back and the exception reaches the caller.
            runInTransaction(Runnable { body(this) })
        }
    }
}
