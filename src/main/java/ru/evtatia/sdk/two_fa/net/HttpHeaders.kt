/*
 * Holds HTTP header names as constants so callers spell them consistently.
 */
package ru.evtatia.sdk.two_fa.net

internal object HttpHeaders {
    const val AUTHORIZATION = "Authorization"
    const val USER_AGENT = "User-Agent"
}
