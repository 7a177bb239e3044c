package cool.f3.ui.answer.common

import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.answer.common.controller.AnswerVisibility
import cool.f3.ui.answer.common.controller.BaseAnswerController
import cool.f3.ui.answer.common.controller.LikeAnimator
import cool.f3.ui.common.KeyboardHeightProvider

/**
 * The controls an answers viewer drives for the answer on screen: the header (user, time, the
 * progress over the feed's answers, the reacted-to answer) and the action buttons.
 */
interface AnswerViewControls {
    val headerController: BaseAnswerController
    val actionsController: AnswerVisibility

    /**
     * Called once the answer's media and controls are bound; showFollowButton is set when the
     * viewer came back to the answer last seen.
     */
    fun onAnswerBound(answer: AnswerWithProfile, showFollowButton: Boolean)
}

/**
 * What the controls of another user's answer ask of the screen.
 */
interface UserAnswersController {
    val reactionsController: ReactionsController
    val likeAnimator: LikeAnimator

    fun reportAnswer()
    fun replyToAnswer()

    /** The quick reactions panel of the answer on screen. */
    interface ReactionsController {
        fun show()
    }
}

/**
 * A parent screen that owns the keyboard listener its answer pages share.
 */
interface KeyboardListenerParent {
    val keyboardListener: KeyboardHeightProvider
}
