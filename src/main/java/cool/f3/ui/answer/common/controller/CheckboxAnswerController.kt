/*
 * Adds a check box to the base answer controller. bindClickListeners wires the check box after the
 * two buttons, and each click on it calls onCheckboxClick, which by default reports
 * onAnswerToggled.
 */
package cool.f3.ui.answer.common.controller

import android.content.res.Resources
import android.view.View
import com.squareup.picasso.Picasso
import cool.f3.ui.widget.Checkbox

abstract class CheckboxAnswerController(
    resources: Resources,
    picasso: Picasso,
    private val listener2: CheckboxListener
) : BaseAnswerController(resources, picasso, listener2) {

    abstract val checkbox: Checkbox

    /**
     * Final, so subclasses cannot drop the button wiring.
     */
    final override fun bindClickListeners() {
        super.bindClickListeners()

        checkbox.setOnClickListener(this::onViewClicked)
    }

    open fun onCheckboxClick() {
        listener2.onAnswerToggled()
    }

    private fun onViewClicked(view: View) {
        onCheckboxClick()
    }

    interface CheckboxListener : AnswerListener {
        fun onAnswerToggled()
    }
}
