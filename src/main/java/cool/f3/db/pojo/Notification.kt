package cool.f3.db.pojo

import cool.app.db.entities.NotificationType

/**
 * A row of the notifications list as the notifications table holds it: its kind, time and the
 * user it names (null where it names none).
 */
class Notification(
    val id: String,
    val type: NotificationType,
    val createTime: Long,
    val userId: String?
)
