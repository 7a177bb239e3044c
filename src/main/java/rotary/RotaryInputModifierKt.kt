/*
 * Adds a rotary scroll handler to a Modifier by appending an OnRotaryScrollEventElement that wraps
 * the callback.
 */
package rotary

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement

fun Modifier.onRotaryScrollEvent(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): Modifier =
    this.then(
        OnRotaryScrollEventElement(onRotaryScrollEvent)
    )
