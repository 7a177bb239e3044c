/*
 * An Error whose message is the given reason.
 */
package cool.app.utils

class ReasonError(private val reason: String) : Error(reason)
