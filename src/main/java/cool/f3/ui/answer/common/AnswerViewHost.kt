/*
 * Declares what an answer view's host supplies: the like animator, the comment input controller,
 * and refresh and dismiss calls.
 */
package cool.f3.ui.answer.common

import cool.f3.ui.answer.common.controller.LikeAnimator

interface AnswerViewHost {

    fun getController(): LikeAnimator
    fun getViewModel(): CommentInputController

    fun refresh()

    fun dismiss()
}
