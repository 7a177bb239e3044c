package entity

/**
 * A notification as its question feed reads it (QuestionFeedDao): its id, and its position, the number
 * of answers that it announces (the notifications table's answer_count).
 */
class Notification(
    val id: String?,
    val position: Int?
)
