/*
 * Formats a Long as plain decimal digits through String.format.
 */
package cool.app.utils

import java.util.Locale

fun Long.formatNumber(): String {
    return String.format("%d", this, Locale.getDefault())
}
