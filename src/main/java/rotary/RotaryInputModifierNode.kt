/*
 * A node that takes rotary scroll events in a pre pass and a main pass.
 */
package rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputModifierNode : DelegatableNode {
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
