package ru.evtatia.sdk.two_fa.exception

/**
 * Base of the two-factor failures. They travel as the exception of a failed result, and callers
 * tell them apart by their subtype.
 */
sealed class Failure : Exception()
