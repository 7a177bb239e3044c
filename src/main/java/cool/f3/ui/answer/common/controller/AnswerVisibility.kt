/*
 * Two separate ways to hide a view, each toggled by a boolean.
 */
package cool.f3.ui.answer.common.controller

interface AnswerVisibility {
    fun setVisible(isVisible: Boolean)
    fun setInvisible(isInvisible: Boolean)
}
