package cool.f3.ui.profile.common.adapter

/**
 * Told of a tap on a highlight, by the highlight's answer id.
 */
interface Listener {
    fun onHighlightClick(answerId: String)
}
