/*
 * Contract for a view that binds an answer, its author and a ParentAnswer's reactions, sets a
 * weighted progress position and exposes its root view.
 */
package cool.f3.ui.answer.common.controller

import android.view.View
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.AnswerWithProfile as MediaConverter
import cool.app.db.pojo.ParentAnswer

interface AnswerView2 {
    fun bindAnswer(answer: MediaConverter)
    fun bindUser(user: BasicProfile2)
    fun bindReactions(mostPopular: ParentAnswer, disable: Boolean)
    fun hideReactions()
    fun setProgress(position: Int, weight: Float)

    val rootView: View

    fun setInvisible(isInvisible: Boolean)
}
