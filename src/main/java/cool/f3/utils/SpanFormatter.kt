package cool.f3.utils

import android.text.SpannableStringBuilder
import android.text.SpannedString

/**
 * String.format for spanned text: %s and %d (or %1$s, %2$d ...) take the arguments in turn, a spanned argument
 * keeps its spans, %% is a percent sign.
 */
object SpanFormatter {
    private val placeholder = Regex("%(\\d+\\$)?([sd%])")

    fun format(format: CharSequence, vararg args: Any?): SpannedString {
        val text = SpannableStringBuilder(format)
        var next = 0
        var match = placeholder.find(text)
        while (match != null) {
            val replacement = if (match.groupValues[2] == "%") "%" else {
                val index = match.groupValues[1].dropLast(1).toIntOrNull()?.minus(1) ?: next++
                args[index] as? CharSequence ?: args[index].toString()
            }
            text.replace(match.range.first, match.range.last + 1, replacement)
            match = placeholder.find(text, match.range.first + replacement.length)
        }
        return SpannedString(text)
    }
}
