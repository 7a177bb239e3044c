package cool.f3.ui.inbox

/**
 * A page of the inbox that the inbox scrolls back to its top.
 */
interface InboxItemListener {
    fun scrollToTop()

    fun smoothScrollToTop()
}
