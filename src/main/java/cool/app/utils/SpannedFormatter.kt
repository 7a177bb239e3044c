package cool.app.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import java.util.Locale
import java.util.regex.Pattern

/**
 * Spanned-aware equivalent of String.format.
 *
 * Spans in the format string are kept, and any %s argument that is Spanned
 * is inserted as is, keeping its spans. All other conversions are passed on
 * to String.format.
 */
object SpannedFormatter {
    // Matches a format specifier: the argument index ("1$", "<" or none),
    // the flags, width and precision, and the conversion.
    private val PLACEHOLDER_PATTERN = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")

    /**
     * Version of format that works with Spanned strings, using the default locale.
     *
     * @param args The arguments to be formatted.
     */
    fun format(format: CharSequence, vararg args: Any): SpannedString {
        val locale = Locale.getDefault()
        return formatWithLocale(locale, format, *args)
    }

    /**
     * Version of format that works with Spanned strings and respects
     * Spans in both the format string and the arguments.
     * The s conversion of a Spanned argument and the % and n conversions
     * are handled directly; all other conversions are passed on to
     * String.format.
     *
     * @param args The arguments to be formatted.
     */
    fun formatWithLocale(locale: Locale, format: CharSequence, vararg args: Any): SpannedString {
        // Works on a builder copy, so spans in the format string survive each replacement.
        val out = SpannableStringBuilder(format)
        // Index of the last argument consumed by a specifier without an explicit index
        var argIndex = -1
        var next = 0
        while (next < out.length) {
            // A new matcher is needed on every pass, because each replacement changes the text's
            // length.
            val matcher = PLACEHOLDER_PATTERN.matcher(out)
            if (!matcher.find(next)) {
                break
            }
            val si = matcher.start()
            val ei = matcher.end()

            val `var` = matcher.group(1)!!
            val flags = matcher.group(2)
            val conversion = matcher.group(3)

            // "%%" and "%n" consume no argument and never move argIndex.
            val formattedArg: CharSequence = when (conversion) {
                "%" -> "%"
                "n" -> "\n"
                else -> {
                    // An empty index takes the next sequential argument and "<" reuses the last
                    // one. "n$" is 1-based, so "2$" reads args[1] and leaves argIndex unchanged.
                    // "<" before any sequential specifier gives -1, and args[-1] throws.
                    val varidx = when (`var`) {
                        "" -> ++argIndex
                        "<" -> argIndex
                        else -> Integer.parseInt(`var`.substring(0, `var`.length - 1)) - 1
                    }

                    val arg = args[varidx]
                    // Only a plain "s" keeps spans. Flags are ignored on this path, so "%10s" with
                    // a Spanned argument gets no padding.
                    if (conversion == "s" && arg is Spanned) {
                        arg
                    } else {
                        // The specifier is rebuilt without its index, because the one argument is
                        // passed directly.
                        String.format(locale, "%" + flags + conversion, arg)
                    }
                }
            }
            out.replace(si, ei, formattedArg)
            // Scanning resumes after the inserted text, so a "%" inside an argument, as in "50%",
            // is never read as a specifier.
            next = si + formattedArg.length
        }

        return SpannedString(out)
    }
}
