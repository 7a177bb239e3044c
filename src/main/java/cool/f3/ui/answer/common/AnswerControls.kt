package cool.f3.ui.answer.common

import cool.f3.ui.answer.common.controls.BottomControlsBinder
import cool.f3.ui.answer.common.controls.TopControlsBinder

/**
 * What the controls of a user's answers viewer (AUserAnswersViewFragment) offer besides those of
 * another user's answer: the comment overlay, the bars' binders, and the author's profile and answers.
 */
interface AnswerControls : UserAnswersController {
    val commentOverlay: CommentOverlayController
    val bottomControlsBinder: BottomControlsBinder
    val topControlsBinder: TopControlsBinder

    fun openUserProfile()
    fun openUserAnswers()
}
