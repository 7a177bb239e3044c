package app.gradient

import android.graphics.Color
import cool.answer.AnswerProto

/**
 * Converts the hex colors of this gradient into [Int] colors.
 *
 * @return [Int] array with colors, or null if a color can't be parsed
 */
fun AnswerProto.LinearGradient.parseColors(): IntArray? {
    // Both colors must parse; one bad value discards the pair and returns null.
    return try {
        intArrayOf(
                Color.parseColor(this.color1),
                Color.parseColor(this.color2)
        )
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }
}
