/*
 * Drives the bottom strip of an answer preview through an AnswerPreviewBinding. It turns taps into
 * BottomLayoutListener callbacks and turns state flags into view visibilities. The init block
 * wires the handlers once and then calls the inherited bindClick. switchBottomLayouts decides
 * which count, upload and failure views appear, and updateHighlightIcon and updateCounts fill them
 * from an AnswerWithProfile.
 */
package cool.f3.ui.answer.common.me.controller

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.ui.binding.AnswerPreviewBinding

import cool.app.R
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.answer.common.controller.ClickableViewController

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyAnswerBottomLayoutController(
    private val lifecycleOwner: LifecycleOwner,
    private val binding: AnswerPreviewBinding,
    private val highlighted: Boolean,
    private val listener: BottomLayoutListener
) : ClickableViewController(listener), BottomLayoutController {

    /**
     * Declared above the init block, so it is already assigned when init runs.
     */
    private val shareView = binding.btnShareAnswer

    init {
        // Tapping the highlight icon requests a share through the listener; it does not toggle the
        // highlight.
        binding.imgHighlighted.setOnClickListener(this::onShareClick)
        binding.hintAddToHighlight.setOnClickListener(this::onHintDismissClick)
        binding.textTryAgain.setOnClickListener(this::onRetryClick)
        // Both count containers report the same onDetailsClick.
        binding.viewsCountContainer.setOnClickListener(this::onDetailsClick)
        binding.likesCountContainer.setOnClickListener(this::onDetailsAltClick)

        bindClick()
    }

    private fun onShareClick(view: View) {
        listener.onShareRequested()
    }

    private fun onHintDismissClick(view: View) {
        dismissHint()
    }

    private fun onRetryClick(view: View) {
        listener.onRetryClick()
    }

    private fun onDetailsClick(view: View) {
        listener.onDetailsClick()
    }

    private fun onDetailsAltClick(view: View) {
        listener.onDetailsClick()
    }

    /**
     * Called by the hint tap and by the timed auto-dismiss in showHighlightHint. The listener is
     * notified before the hint view is hidden.
     */
    private fun dismissHint() {
        listener.onHintDismissed()
        binding.hintAddToHighlight.visibility = View.GONE
    }

    /**
     * INVISIBLE keeps the strip's layout space, unlike setVisible(false), which uses GONE.
     */
    override fun setInvisible(invisible: Boolean) {
        binding.root.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    override fun showHighlightHint() {
        binding.hintAddToHighlight.visibility = View.VISIBLE
        // Hide automatically in 5 seconds
        if (!highlighted) {
            // The delay runs in the owner's lifecycleScope, so it is cancelled if the owner is
            // destroyed first; 5 * 1000 ms is 5000 ms.
            lifecycleOwner.lifecycleScope.launch {
                delay(5 * 1000)
                dismissHint()
            }
        }
    }

    override fun switchBottomLayouts(
        showCounts: Boolean,
        isUploading: Boolean,
        isFailed: Boolean,
        isRetryable: Boolean,
        hideHighlight: Boolean
    ) {
        // Counts need showCounts. For example, showCounts=true with hideHighlight=true shows both
        // counts but hides the highlight icon and the share button.
        binding.likesCountContainer.visibility = if (showCounts) View.VISIBLE else View.GONE
        binding.viewsCountContainer.visibility = if (showCounts) View.VISIBLE else View.GONE

        // The highlight icon and the clickable view are shown only if showCounts is true and hideHighlight is false
        binding.imgHighlighted.visibility = if (showCounts && !hideHighlight) View.VISIBLE else View.GONE
        clickableView.visibility = if (showCounts && !hideHighlight) View.VISIBLE else View.GONE

        binding.textUploading.visibility = if (isUploading) View.VISIBLE else View.GONE
        binding.progressBarUploading.visibility = if (isUploading) View.VISIBLE else View.GONE

        // For example, isRetryable=true with isFailed=false gives the red background and the
        // failure icon and text, but no "try again" link.
        binding.root.setBackgroundResource(if (isFailed || isRetryable) R.color.ultra_red else android.R.color.transparent)
        binding.imgUploadFailed.visibility = if (isFailed || isRetryable) View.VISIBLE else View.GONE
        binding.textUploadFailed.visibility = if (isFailed || isRetryable) View.VISIBLE else View.GONE

        binding.textTryAgain.visibility = if (isFailed) View.VISIBLE else View.GONE
    }

    override fun updateHighlightIcon(answer: AnswerWithProfile) {
        if (answer.isHighlighted)
            binding.imgHighlighted.setImageResource(R.drawable.ic_highlight_checked_true)
        else
            binding.imgHighlighted.setImageResource(R.drawable.ic_highlight_checked_false)
    }

    override fun updateCounts(answer: AnswerWithProfile) {
        // A null count is shown as 0.
        binding.textLikesCountPreview.text = String.format("%d", answer.likesCount?.toInt() ?: 0)
        binding.textViewsCountPreview.text = String.format("%d", answer.viewsCount?.toInt() ?: 0)
    }

    override val clickableView: View
        get() = shareView

    override fun setVisible(value: Boolean) {
        binding.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    interface BottomLayoutListener : ClickableViewController.ClickListener {

        fun onDetailsClick()

        fun onRetryClick()

        fun onHintDismissed()

        fun onShareRequested()
    }
}
