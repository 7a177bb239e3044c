/*
 * Walks a set's neighbour chain from a starting element, following each element's next link as it
 * is looked up in the map.
 */
package app.orderedset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class OrderedSetIterator<E>(nextElement: Any?, private val map: Map<E, Links>) : Iterator<E> {
    private var nextElement = nextElement
    private var index = 0

    private fun ensureHasNext() {
        if (!this.hasNext()) throw NoSuchElementException()
    }

    /**
     * Counts the returned elements against the map size and does not test for the end marker, so
     * the walk stops after exactly size elements.
     */
    override fun hasNext(): Boolean = this.index < this.map.size

    override fun next(): E {
        ensureHasNext()

        val element = this.nextElement as E
        this.index++
        val nextLinks = this.map[element] ?: throw ConcurrentModificationException(
                "Hash code of an element ($element) has changed after it was added to the persistent set.")
        this.nextElement = nextLinks.next

        return element
    }
}
