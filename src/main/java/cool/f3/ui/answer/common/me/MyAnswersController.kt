package cool.f3.ui.answer.common.me

import android.content.Context
import cool.app.db.pojo.AnswerWithProfile

/**
 * What the controls of the user's own answer ask of the screen.
 */
interface MyAnswersController {
    fun deleteAnswer()
    fun showViewers()
    fun showReplies(animate: Boolean)
    fun showInsights(context: Context, answer: AnswerWithProfile)
    fun removeHighlight(answer: AnswerWithProfile)
}
