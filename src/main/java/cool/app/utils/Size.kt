/*
 * Immutable pair of integer width and height, with data-class equality and copy.
 */
package cool.app.utils

data class Size(
    val width: Int,
    val height: Int,
)
