/*
 * Pairs an answer id with its creation time as a plain value.
 */
package cool.app.db.pojo

data class AnswerIdCreateTime(
    val id: String,
    val createTime: Long
)
