package pelrenex

import androidx.compose.ui.Modifier

/**
 * Either callback may be null. A null callback consumes nothing.
 */
internal class PelreNexNode(
    private var onEvent: ((PelreNexEvent) -> Boolean)?,
    private var onPreEvent: ((PelreNexEvent) -> Boolean)?
) : PelreNexHandler, Modifier.Node() {
    /**
     * The setters swap callbacks on the live node without rebuilding it.
     */
    fun setOnEvent(onEvent: ((PelreNexEvent) -> Boolean)?) {
        this.onEvent = onEvent
    }

    fun setOnPreEvent(onPreEvent: ((PelreNexEvent) -> Boolean)?) {
        this.onPreEvent = onPreEvent
    }

    /**
     * Returns false when no callback is set, so the event continues on its way.
     */
    override fun onPelreNex(event: PelreNexEvent): Boolean = onEvent?.invoke(event) ?: false

    override fun onPrePelreNex(event: PelreNexEvent): Boolean = onPreEvent?.invoke(event) ?: false
}
