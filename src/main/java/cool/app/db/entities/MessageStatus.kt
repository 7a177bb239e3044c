/*
 * Message states, each with a fixed integer code from 0 to 4.
 */
package cool.app.db.entities

enum class MessageStatus(val code: Int) {
    OK(0),
    NEW(1),
    SENDING(2),
    ERROR(3),
    FROM_NOTIFICATION(4),
}
