package cool.f3.ui.answer.common.me.controls

import cool.f3.ui.answer.common.controls.ShareControls

/** The buttons under the user's own answer. */
interface MyBottomControls {
    interface Listener : ShareControls.Listener {
        fun onViewersClick()
        fun onRepliesClick()
        fun onInsightsClick()
        fun onHighlightClick()
    }
}
