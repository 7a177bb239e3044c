/*
 * Forwards each rotary scroll event to its own lambda, one for each pass, which the setters can
 * replace while the node lives.
 */
package rotary

import androidx.compose.ui.Modifier

internal class RotaryInputNode(
    private var onEvent: ((RotaryScrollEvent) -> Boolean)?,
    private var onPreEvent: ((RotaryScrollEvent) -> Boolean)?
) : RotaryInputModifierNode, Modifier.Node() {
    fun setOnEvent(onEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onEvent = onEvent
    }

    fun setOnPreEvent(onPreEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onPreEvent = onPreEvent
    }

    /**
     * With no lambda set, either pass answers false.
     */
    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean = onEvent?.invoke(event) ?: false

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean = onPreEvent?.invoke(event) ?: false
}
