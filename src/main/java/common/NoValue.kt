package common

/**
 * The payload of a result that carries no value, under the name the sign-up screens use.
 */
typealias NoValue = Unit
