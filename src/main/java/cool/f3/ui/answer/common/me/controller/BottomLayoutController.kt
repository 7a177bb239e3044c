/*
 * Declares the bottom-bar operations an answer preview needs beyond AnswerVisibility: hint
 * display, layout-state switching, and refreshing the highlight icon and counts.
 */
package cool.f3.ui.answer.common.me.controller

import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.answer.common.controller.AnswerVisibility

interface BottomLayoutController : AnswerVisibility {

    fun showHighlightHint()

    /**
     * Every flag defaults to false, so callers pass only the states that apply.
     */
    fun switchBottomLayouts(
        showCounts: Boolean = false,
        isUploading: Boolean = false,
        isFailed: Boolean = false,
        isRetryable: Boolean = false,
        hideHighlight: Boolean = false
    )

    fun updateHighlightIcon(answer: AnswerWithProfile)
    fun updateCounts(answer: AnswerWithProfile)
}
