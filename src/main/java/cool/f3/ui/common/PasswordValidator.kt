/*
 * Offers view models two password checks: a full regex match and PasswordRules' own validity test.
 */
package cool.f3.ui.common

import validation.PasswordRules

open class PasswordValidator: BaseViewModel() {
    fun matchesPassword(password: String): Boolean {
        return PasswordRules.PATTERN.matcher(password).matches()
    }

    fun isValidPassword(password: String): Boolean {
        return PasswordRules.isValid(password)
    }
}
