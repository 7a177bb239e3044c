/*
 * Maps failures to user-facing error strings from the module's resources. Network failures get a
 * connection message, and rules violations go through a private overload. That overload also uses
 * attemptsLeft for invalid-code errors. Any other failure gets the default error text.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure

internal class ResourceMapper(private val context: Context) {

    /**
     * attemptsLeft matters only for InvalidSecretFailure, and when it is left null that case falls
     * back to the generic invalid-code message.
     */
    fun map(failure: Failure, attemptsLeft: Int? = null): String {
        return when (failure) {
            is NetworkConnectionFailure -> context
                .getString(R.string.two_fa_network_connection_error)
            is RulesViolationFailure -> map(failure, attemptsLeft)
            else -> context.getString(R.string.two_fa_default_error)
        }
    }

    /**
     * This when has no else branch, so the compiler requires it to cover every
     * RulesViolationFailure subtype, and a new subtype needs a branch added here.
     */
    private fun map(failure: RulesViolationFailure, attemptsLeft: Int?): String {
        return when (failure) {
            is RulesViolationFailure.VelocityCheckFailure -> context
                .getString(R.string.two_fa_error_velocity_check_descritpion)
            is RulesViolationFailure.ActiveSessionIsExpiredFailure -> context
                .getString(R.string.two_fa_error_code_expired_error)
            is RulesViolationFailure.NoAttemptsLeftFailure -> context
                .getString(R.string.two_fa_error_invalid_code_no_attempts)
            is RulesViolationFailure.InvalidSecretFailure -> {
                // For example, 2 or 1 picks a message naming the remaining attempts, and 0 reuses
                // the NoAttemptsLeftFailure text. Values such as 3, negatives or null all get the
                // plain invalid-code message.
                when (attemptsLeft) {
                    2 -> context.getString(R.string.two_fa_error_invalid_code_two_attempt_left)
                    1 -> context.getString(R.string.two_fa_error_invalid_code_one_attempt_left)
                    0 -> context.getString(R.string.two_fa_error_invalid_code_no_attempts)
                    else -> context.getString(R.string.two_fa_error_invalid_code)
                }
            }
        }
    }
}
