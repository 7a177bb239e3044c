/*
 * Holds one recorded view of an answer as a flat row; the factory copies only the viewer's user
 * id, location and view time from a REST AnswerView.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.AnswerView

data class AnswerViewIn(
    val id: Long,

    val answerId: String,

    val userId: String?,

    val country: String?,

    val city: String?,

    val createTime: Long,

    val order: Long
) {
    companion object AnswerViewInFactory {
        /**
         * id starts at 0 and order comes from the caller; userId is null when the view has no
         * basic profile.
         */
        fun fromAnswerView(answerId: String, answerView: AnswerView, order: Long): AnswerViewIn {
            return AnswerViewIn(
                id = 0,
                answerId = answerId,
                userId = answerView.basicProfile?.userId,
                country = answerView.country,
                city = answerView.city,
                createTime = answerView.createTime,
                order = order
            )
        }
    }
}
