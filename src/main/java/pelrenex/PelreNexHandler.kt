package pelrenex

import androidx.compose.ui.node.DelegatableNode as h_2

/**
 * The Boolean result reports whether the event was consumed.
 */
interface PelreNexHandler : h_2 {
    fun onPelreNex(event: PelreNexEvent): Boolean
    fun onPrePelreNex(event: PelreNexEvent): Boolean
}
