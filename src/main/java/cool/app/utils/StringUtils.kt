package cool.app.utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Patterns
import cool.app.R
import java.security.MessageDigest
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

/**
 * Text helpers: e-mail and emoji checks, counting, Base64, urls, names with age, and the error
 * texts that several screens share.
 */
object StringUtils {

    private const val ZERO_WIDTH_JOINER = 0x200D
    private const val COMBINING_KEYCAP = 0x20E3

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun invalidEmailText(resources: Resources): String = resources.getString(R.string.incorrect_email)

    @JvmStatic
    fun invalidEmailMessage(resources: Resources): String = invalidEmailText(resources)

    @JvmStatic
    fun getInvalidEmailErrorText(resources: Resources): String = invalidEmailText(resources)

    @JvmStatic
    fun getUsernameNotAvailableText(resources: Resources): String = resources.getString(R.string.username_not_available)

    @JvmStatic
    fun getNotAvailableError(resources: Resources): String = getUsernameNotAvailableText(resources)

    /**
     * True when the text holds at least one emoji and nothing else but white space. Joiners,
     * variation selectors, skin tone modifiers and keycaps belong to the emoji before them.
     */
    @JvmStatic
    fun isEmojiOnly(text: CharSequence): Boolean {
        var emojis = 0
        for (codePoint in codePointsOf(text)) {
            when {
                Character.isWhitespace(codePoint) || isEmojiPart(codePoint) -> Unit
                isEmoji(codePoint) -> emojis++
                else -> return false
            }
        }
        return emojis > 0
    }

    /**
     * Emoji as the reader sees them: a sequence joined by zero width joiners and a pair of
     * regional indicators (a flag) each count once.
     */
    @JvmStatic
    fun emojiCount(text: CharSequence): Int {
        var count = 0
        var joined = false
        var pendingRegionalIndicator = false
        for (codePoint in codePointsOf(text)) {
            if (codePoint == ZERO_WIDTH_JOINER) {
                joined = true
                continue
            }
            if (isEmoji(codePoint) && !isEmojiPart(codePoint)) {
                if (isRegionalIndicator(codePoint)) {
                    if (!pendingRegionalIndicator) count++
                    pendingRegionalIndicator = !pendingRegionalIndicator
                } else {
                    pendingRegionalIndicator = false
                    if (!joined) count++
                }
            }
            joined = false
        }
        return count
    }

    /**
     * Characters as code points, so an emoji outside the basic plane counts as one.
     */
    @JvmStatic
    fun characterCount(text: String): Int = text.codePointCount(0, text.length)

    @JvmStatic
    fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decodeBase64(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    @JvmStatic
    fun emptyToNull(text: String?): String? = if (text.isNullOrEmpty()) null else text

    @JvmStatic
    fun nullIfEmpty(text: String?): String? = emptyToNull(text)

    /**
     * Surrounding white space is dropped.
     */
    @JvmStatic
    fun normalize(text: String): String = text.trim()

    /**
     * Plain http addresses are loaded over https; other addresses, and null, are kept.
     */
    @JvmStatic
    fun secureUrl(url: String?): String? =
        if (url != null && url.startsWith("http://")) "https://" + url.substring("http://".length) else url

    @JvmStatic
    fun prepareImageUrl(url: String?): String? = secureUrl(url)

    @JvmStatic
    fun normalizeUrl(url: String?): String? = secureUrl(url)

    @JvmStatic
    fun formatHashtag(name: String): String = "#$name"

    /**
     * A one-way SHA-256 digest of the id in hex, as billing wants an account id that does not show
     * the user's own id.
     */
    @JvmStatic
    fun obfuscate(id: String): String =
        MessageDigest.getInstance("SHA-256").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * A background stored as a bare value, without its key, in the encoded upload arguments.
     */
    @JvmStatic
    fun backgroundValueOf(value: String): String = Uri.decode(value)

    /**
     * "Name, age" for a birthday of the form yyyy-MM-dd; the name alone when the birthday is
     * missing or cannot be read.
     */
    @JvmStatic
    fun formatNameWithAge(context: Context, name: String, birthday: String?): CharSequence {
        val text = SpannableStringBuilder(name)
        ageOf(birthday)?.let { text.append(", ").append(it.toString()) }
        return text
    }

    @JvmStatic
    fun formatName(context: Context, name: String, birthday: String?): CharSequence =
        formatNameWithAge(context, name, birthday)

    private fun ageOf(birthday: String?): Long? {
        if (birthday.isNullOrEmpty()) return null
        return try {
            ChronoUnit.YEARS.between(LocalDate.parse(birthday), LocalDate.now())
        } catch (e: DateTimeParseException) {
            null
        }
    }

    private fun isEmoji(codePoint: Int): Boolean =
        Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() || isRegionalIndicator(codePoint)

    private fun isRegionalIndicator(codePoint: Int): Boolean = codePoint in 0x1F1E6..0x1F1FF

    private fun codePointsOf(text: CharSequence): IntArray {
        val codePoints = IntArray(Character.codePointCount(text, 0, text.length))
        var index = 0
        for (i in codePoints.indices) {
            codePoints[i] = Character.codePointAt(text, index)
            index += Character.charCount(codePoints[i])
        }
        return codePoints
    }

    /**
     * Code points that only change the emoji before them: joiners, variation selectors, skin
     * tones, the keycap mark and tag characters.
     */
    private fun isEmojiPart(codePoint: Int): Boolean =
        codePoint == ZERO_WIDTH_JOINER || codePoint == COMBINING_KEYCAP ||
            codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF || codePoint in 0xE0020..0xE007F
}

/**
 * The id a report action names; a blank id names nothing.
 */
fun String.toReportId(): String? = ifBlank { null }
