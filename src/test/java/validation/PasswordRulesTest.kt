package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordRulesTest {
    @Test
    fun aPasswordNeedsSixAllowedCharactersWithALetterAndADigit() {
        assertTrue(PasswordRules.isValid("abc123"))
        assertFalse(PasswordRules.isValid("abc12"))
        assertFalse(PasswordRules.isValid("abcdefgh"))
        assertFalse(PasswordRules.isValid("abc 1234"))
    }
}
