package cool.app.utils

/**
 * Length in display units: a character outside the Basic Multilingual Plane, such as an emoji
 * written as a surrogate pair, counts once.
 */
fun String.displayLength(): Int = codePointCount(0, length)

/**
 * The char index at which the first displayLength display units end, so that substring(0, index)
 * never splits a surrogate pair. A length past the end gives the string's length.
 */
fun String.charIndexForLength(displayLength: Int): Int =
    offsetByCodePoints(0, minOf(displayLength, displayLength()))
