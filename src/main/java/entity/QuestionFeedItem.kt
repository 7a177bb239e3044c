package entity

/**
 * An answer of a notification's question feed (a question_feed_item row) and the user who gave it.
 */
class QuestionFeedItem(
    val id: String,
    val user: User?
) {
    class User(val id: String)
}
