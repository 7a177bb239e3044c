/*
 * Declares one callback, onRetry, taking no arguments and returning nothing.
 */
package cool.f3.ui.common

interface Refreshable {
    fun onRetry()
}
