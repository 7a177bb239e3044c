package cool.f3.ui.inbox

/**
 * A page of the inbox that the inbox scrolls back to its top.
 */
interface InboxItemListener {
    fun scrollToTop()

    fun smoothScrollToTop()

    /** The inbox shows ([visible]) or leaves this page; the pages of this version do nothing on it. */
    fun onVisibilityChanged(visible: Boolean) {
    }

    /** The inbox has counted this page's unseen items as seen; the pages of this version keep no mark of their own. */
    fun markSeen() {
    }
}
