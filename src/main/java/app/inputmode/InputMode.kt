/*
 * Wraps an int as a value class with two named modes, and toString turns any other int into
 * "Error".
 */
package app.inputmode

import kotlin.jvm.JvmInline

@JvmInline
value class InputMode internal constructor(private val value: Int) {
    companion object {
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }

    override fun toString(): String {
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }
}
