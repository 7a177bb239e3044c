/*
 * Declares one callback, onDismiss, taking no arguments and returning nothing.
 */
package cool.f3.ui.common

interface Dismissable {
    fun onDismiss()
}
