package cool.app.db.entities

import cool.f3.api.rest.model.v1.QuestionFeedItem

/**
 * Holds a flattened copy of a QuestionFeedItem tied to one notification. create() copies the
 * item's id, create and expire times, seen flag and order, takes the user id from its basic
 * profile and adds the given notification id. toString is overridden to print under the name
 * QuestionFeedItem rather than the class name.
 */
data class QuestionFeedItemEntity(
    val id: String,
    val notificationId: String,
    val userId: String,
    val createTime: Long,
    val expireTime: Long,
    val isSeen: Boolean,
    val order: Long
) {
    companion object {
        fun create(notificationId: String, qfi: QuestionFeedItem): QuestionFeedItemEntity {
            return QuestionFeedItemEntity(
                id = qfi.id,
                notificationId = notificationId,
                userId = qfi.basicProfile.userId,
                createTime = qfi.createTime,
                expireTime = qfi.expireTime,
                isSeen = qfi.isSeen,
                order = qfi.order

            )
        }
    }

    override fun toString(): String =
        "QuestionFeedItem(id=$id, notificationId=$notificationId, userId=$userId, createTime=$createTime, " +
            "expireTime=$expireTime, isSeen=$isSeen, order=$order)"
}
