package cool.f3.ui.answer.common.controls

import app.ui.binding.AnswerActionsBinding
import cool.f3.ui.answer.common.controller.AnswerButtonsController
import cool.f3.ui.answer.common.controller.AnswerVisibility

/** What a user's answers viewer binds the buttons under an answer through. */
interface BottomControlsBinder

/** The buttons under another user's answer, as a user's answers viewer drives them. */
interface BottomControlsPresenter : BottomControlsBinder, AnswerVisibility {
    /** Without a current answer the row stays in place, hidden. */
    fun setAnswerAvailable(available: Boolean)
    fun setLiked(liked: Boolean, animate: Boolean)
    /** Expanded: every button; otherwise share alone. */
    fun setExpanded(expanded: Boolean)
    /** Likes the answer as a tap on the like button does. */
    fun animateLike()
}

/** The buttons of the built answer actions row, each click handed to [clickListener]. */
class BottomControlsPresenterImpl(
        binder: AnswerActionsBinding,
        clickListener: OtherUserBottomControls.Listener
) : BottomControlsPresenter {

    private val buttons = AnswerButtonsController(binder, object : AnswerButtonsController.ButtonsListener {
        override fun onClick() = clickListener.onShareClick()

        override fun onShareToggled(isOn: Boolean) = clickListener.onLikeClick(isOn)

        override fun onCommentClick() = clickListener.onReplyClick()

        override fun onLikeClick() = clickListener.onReactClick()

        // The top bar holds the more-options menu.
        override fun onMoreClick() = Unit
    })

    override fun setAnswerAvailable(available: Boolean) = buttons.setInvisible(!available)

    override fun setLiked(liked: Boolean, animate: Boolean) = buttons.setShareChecked(liked, animate)

    override fun setExpanded(expanded: Boolean) = buttons.updateButtonsVisibility(expanded)

    override fun animateLike() {
        buttons.clickShare()
    }

    override fun setVisible(isVisible: Boolean) = buttons.setVisible(isVisible)

    override fun setInvisible(isInvisible: Boolean) = buttons.setInvisible(isInvisible)
}
