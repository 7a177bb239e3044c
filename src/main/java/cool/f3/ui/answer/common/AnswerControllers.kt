/*
 * Declares an answer screen's two controllers and an onAnswerSelected hook whose default body does
 * nothing.
 */
package cool.f3.ui.answer.common

import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.answer.common.controller.AnswerView2
import cool.f3.ui.answer.common.controller.AnswerVisibility

interface AnswerControllers {
    val commentController: AnswerView2
    val reactionController: AnswerVisibility

    fun onAnswerSelected(answer: AnswerWithProfile, isFromNotification: Boolean) {
        // Do nothing
    }
}
