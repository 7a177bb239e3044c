package cool.app.utils

/**
 * The first maxLength characters; a shorter string is returned whole.
 */
fun String.truncate(maxLength: Int): String = take(maxLength)
