/*
 * Records who liked an answer, as a basic profile, and when.
 */
package cool.app.db.pojo

data class AnswerLike(
    val createTime : Long,
    val basicProfile: BasicProfile2
)
