package cool.f3.db.entities

import cool.app.db.pojo.FeedSource

/**
 * A question of the inbox as the questions table holds it, with its asker from basic_profiles
 * (null for an anonymous question).
 */
class Question(
    val id: String,
    val text: String,
    val createTime: Long,
    val type: FeedSource,
    val user: User?
) {
    class User(val id: String, val username: String, val avatarUrl: String?)
}
