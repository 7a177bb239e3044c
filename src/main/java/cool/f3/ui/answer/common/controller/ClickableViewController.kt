/*
 * Forwards clicks on a subclass-supplied view to ClickListener.onClick, but only after bindClick
 * has been called.
 */
package cool.f3.ui.answer.common.controller

import android.view.View

abstract class ClickableViewController(
    private val listener: ClickListener
) : AnswerVisibility {

    abstract val clickableView: View

    protected fun bindClick() {
        clickableView.setOnClickListener(this::onViewClicked)
    }

    private fun onViewClicked(view: View) {
        listener.onClick()
    }

    interface ClickListener {
        fun onClick()
    }
}
