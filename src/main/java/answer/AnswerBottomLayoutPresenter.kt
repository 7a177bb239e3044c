/*
 * Combines a bottom layout view with two controllers. Highlight, count and layout-switch calls go
 * to the my-answer controller. Share, comment and button calls go to the answer controller.
 * setMyAnswerMode shows one controller and hides the other. The visible field remembers the
 * current mode so repeated calls with the same value are ignored.
 */
package answer

import android.view.View

import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.answer.common.controller.AnswerButtonsController
import cool.f3.ui.answer.common.controller.AnswerVisibility
import cool.f3.ui.answer.common.me.controller.BottomLayoutController
import cool.f3.ui.answer.common.me.controller.MyAnswerBottomLayoutController

/**
 * Presenter toggling between answer and my answer bottom layouts.
 */
class AnswerBottomLayoutPresenter(
        private val bottomLayoutView : View,
        private val answerBottomLayoutController: AnswerButtonsController,
        private val myAnswerBottomLayoutController: MyAnswerBottomLayoutController) : AnswerVisibility, BottomLayoutController {
    /**
     * Starts false, so a first setMyAnswerMode(false) changes nothing. Both controllers then keep
     * whatever visibility they already had.
     */
    private var visible: Boolean = false

    override fun setInvisible(invisible: Boolean) {
        // INVISIBLE keeps the view's layout space, while setVisible(false) uses GONE and removes
        // it.
        bottomLayoutView.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    override fun showHighlightHint() {
        myAnswerBottomLayoutController.showHighlightHint()
    }

    override fun switchBottomLayouts(value1: Boolean, value2: Boolean, value3: Boolean, value4: Boolean, value5: Boolean) {
        myAnswerBottomLayoutController.switchBottomLayouts(value1, value2, value3, value4, value5)
    }

    override fun updateHighlightIcon(answer: AnswerWithProfile) {
        myAnswerBottomLayoutController.updateHighlightIcon(answer)
    }

    override fun updateCounts(answer: AnswerWithProfile) {
        myAnswerBottomLayoutController.updateCounts(answer)
    }

    /**
     * The result is whatever clickShare returns, so the click and the check happen together.
     */
    fun canShowAnswer(): Boolean = answerBottomLayoutController.clickShare()

    fun updateAnswerState(answer: Boolean, myAnswer: Boolean) {
        answerBottomLayoutController.setShareChecked(answer, myAnswer)
    }

    fun setMyAnswerMode(myAnswerMode: Boolean) {
        // Runs only when the mode changes. Visibility is then set on both controllers, one shown
        // and the other hidden.
        if (myAnswerMode != visible) {
            visible = myAnswerMode
            myAnswerBottomLayoutController.setVisible(myAnswerMode)
            answerBottomLayoutController.setVisible(!myAnswerMode)
        }
    }

    fun setAnswerEnabled(enhanced: Boolean) {
        answerBottomLayoutController.setCommentVisible(enhanced)
    }

    fun setAnswerEditable(editable: Boolean) {
        answerBottomLayoutController.updateButtonsVisibility(editable)
    }

    override fun setVisible(visible: Boolean) {
        bottomLayoutView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
