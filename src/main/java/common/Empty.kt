package common

/**
 * The payload of a result that carries no value, under the name the search screens use.
 */
typealias Empty = Unit
