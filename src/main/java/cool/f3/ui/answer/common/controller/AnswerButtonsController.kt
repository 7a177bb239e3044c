/*
 * Routes taps on an answer's action row to a ButtonsListener and turns that row's buttons on or
 * off. In init, four views get click handlers that each call one listener callback, and the share
 * button is exposed as clickableView to ClickableViewController.
 */
package cool.f3.ui.answer.common.controller

import android.view.View
import androidx.core.view.children
import app.ui.binding.AnswerActionsBinding
import cool.app.R

class AnswerButtonsController(
    private val binding: AnswerActionsBinding,
    private val listener: ButtonsListener
) : ClickableViewController(
    listener
) {

    override val clickableView: View
        get() = binding.shareButton

    init {
        // A tap on likeCheckbox reports the checkbox's checked state, as read at the moment of the
        // tap, through onShareToggled.
        binding.likeCheckbox.setOnClickListener(this::onShareClicked)
        binding.askQuestionText.setOnClickListener(this::onCommentClicked)
        binding.reactButton.setOnClickListener(this::onLikeClicked)
        binding.commentButton.setOnClickListener(this::onMoreClicked)
        bindClick()
    }

    private fun onShareClicked(view: View) {
        listener.onShareToggled(binding.likeCheckbox.isChecked)
    }

    private fun onCommentClicked(view: View) {
        listener.onCommentClick()
    }

    private fun onMoreClicked(view: View) {
        listener.onMoreClick()
    }

    private fun onLikeClicked(view: View) {
        listener.onLikeClick()
    }

    /**
     * INVISIBLE keeps the row's space in the layout, whereas setVisible(false) uses GONE and frees
     * that space.
     */
    override fun setInvisible(isInvisible: Boolean) {
        binding.root.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Runs the likeCheckbox handler set in init, so the listener receives onShareToggled. Returns
     * performClick's result, which is true when a click listener ran.
     */
    fun clickShare(): Boolean {
        return binding.likeCheckbox.performClick()
    }

    fun setShareChecked(isChecked: Boolean, animate: Boolean) {
        binding.likeCheckbox.setChecked(isChecked, animate)
    }

    override fun setVisible(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setCommentVisible(isVisible: Boolean) {
        binding.commentButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun updateButtonsVisibility(isMine: Boolean) {
        val conditioned = arrayOf(R.id.btn_share_answer, R.id.view_space_share_btn)

        // true: every child except the share spacer; false: only the share button and its spacer
        binding.root.children
            .forEach {
                // && binds tighter than ||, so this reads (isMine && not the spacer) || (!isMine
                // && in conditioned). For example, with isMine false a comment button is GONE
                // while btn_share_answer stays VISIBLE. Only direct children of root are changed.
                it.visibility = if (isMine && it.id != R.id.view_space_share_btn ||
                    !isMine && conditioned.contains((it.id))
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

    interface ButtonsListener : ClickableViewController.ClickListener {
        fun onShareToggled(isOn: Boolean)
        fun onCommentClick()
        fun onMoreClick()
        fun onLikeClick()
    }
}
