/*
 * Builds an AnswerLikeIn row from an AnswerLike API object. The user id comes from the like's
 * basic profile, the create time is copied, and the id is fixed at 0.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.AnswerLike

data class AnswerLikeIn(val id: Long, val answerId: String, val userId: String, val createTime: Long) {
    companion object {
        fun create(answerId: String, answerView: AnswerLike): AnswerLikeIn {
            return AnswerLikeIn(
                    id = 0L,
                    answerId = answerId,
                    userId = answerView.basicProfile.userId,
                    createTime = answerView.createTime
            )
        }
    }
}
