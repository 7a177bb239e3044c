package app.text

/**
 * Joins the segments using a slash '/'.
 */
fun TextSegments.joinSegments(): String {
    // Segments "a" and "b" give "a/b", with no separator at either end.
    val segments = this.segments
    return segments.joinToString(separator = "/")
}
