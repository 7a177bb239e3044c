/*
 * Both extensions map only true to 1; false and null both give 0.
 */
package cool.app.utils

fun Boolean?.toByte(): Byte {
    return if (this == true) 1 else 0
}

fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}
