package pelrenex

import androidx.compose.ui.node.DelegatableNode

/**
 * The Boolean result reports whether the event was consumed.
 */
interface PelreNexHandler : DelegatableNode {
    fun onPelreNex(event: PelreNexEvent): Boolean
    fun onPrePelreNex(event: PelreNexEvent): Boolean
}
