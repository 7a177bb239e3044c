/*
 * Holds one element's previous and next neighbours as an immutable pair. SharedHolder.shared,
 * compared by identity, marks a missing neighbour, so null can still be an element.
 */
package app.orderedset

import app.counter.SharedHolder

internal class Links(
        val previous: Any? = SharedHolder.shared,
        val next: Any? = SharedHolder.shared) {
    val hasNext: Boolean get() = next !== SharedHolder.shared
    val hasPrevious: Boolean get() = previous !== SharedHolder.shared

    fun withNext(newNext: Any?): Links = Links(previous, newNext)
    fun withPrevious(newPrevious: Any?): Links = Links(newPrevious, next)
}
