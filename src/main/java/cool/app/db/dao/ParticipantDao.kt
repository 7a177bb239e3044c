/*
 * Declares clearing, inserting NotificationEntity lists, and per-user marking and deleting.
 */
package cool.app.db.dao

import cool.app.db.entities.NotificationEntity

abstract class ParticipantDao {
    abstract fun clearParticipants()

    abstract fun markParticipantRead(userId: String)

    abstract fun deleteParticipant(userId: String)

    abstract fun insertParticipants(items: List<NotificationEntity>)
}
