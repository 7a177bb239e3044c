package validation

import java.util.regex.Pattern

/**
 * The password rules the sign-up, reset and change-password screens check: [PATTERN] says which
 * characters may be used, [isValid] whether a password may be sent.
 */
object PasswordRules {

    private const val MIN_LENGTH = 6

    /**
     * Visible ASCII characters only: letters, digits and punctuation, no spaces.
     */
    val PATTERN: Pattern = Pattern.compile("\\p{Graph}*")

    /**
     * A valid password uses only allowed characters, is at least [MIN_LENGTH] long and is not
     * weak: it holds both a letter and a digit.
     */
    fun isValid(password: String): Boolean {
        return PATTERN.matcher(password).matches() &&
            password.length >= MIN_LENGTH &&
            password.any { it.isLetter() } &&
            password.any { it.isDigit() }
    }
}
