/*
 * Implements PersistentSet so that each add or remove returns a new set, sharing structure through
 * a PersistentHashMap from each element to its Links. firstElement and lastElement hold the ends
 * of the chain, used to start iteration and to append. An empty set holds SharedHolder.shared at
 * both ends.
 */
package app.orderedset

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.counter.SharedHolder
import kotlin.collections.AbstractSet

/**
 * Keeps insertion order by storing, for every element, the links to its neighbours.
 */
class PersistentOrderedSet<E> internal constructor(
        private val firstElement: Any?,
        private val lastElement: Any?,
        private val hashMap: PersistentHashMap<E, Links>) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int get() = this.hashMap.size

    override fun add(element: E): PersistentSet<E> {
        // Adding an element that is already present returns this same instance, and the element
        // keeps its first position.
        val result = if (this.hashMap.containsKey(element)) {
            this
        } else if (this.isEmpty()) {
            PersistentOrderedSet(element, element, this.hashMap.put(element, Links()))
        } else {
            // Adding c to a,b rewrites b's links so that next points at c, gives c the previous
            // link b, and makes c the new lastElement.
            val lastElement = lastElement
            val old = this.hashMap[lastElement]!!
            val newMap = this.hashMap
                    .put(lastElement as E, old.withNext(element))
                    .put(element, Links(previous = lastElement))

            PersistentOrderedSet(this.firstElement, element, newMap)
        }

        return result
    }

    override fun contains(element: E): Boolean = this.hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = OrderedSetIterator(nextElement = this.firstElement, map = this.hashMap)

    override fun remove(element: E): PersistentSet<E> {
        // Joins the removed element's neighbours: removing b from a,b,c makes a's next c and c's
        // previous a. At an end the marker is passed along, so removing a makes b first with no
        // previous, and removing the only element leaves both ends at the marker.
        val links = this.hashMap[element] ?: return this
        var newMap = this.hashMap.remove(element)

        if (links.hasPrevious) {
            val previousLink = newMap[links.previous as E]!!

            newMap = newMap.put(links.previous as E, previousLink.withNext(links.next))
        }

        if (links.hasNext) {
            val nextLink = newMap[links.next as E]!!

            newMap = newMap.put(links.next as E, nextLink.withPrevious(links.previous))
        }
        val newFirstElement = if (links.hasPrevious) this.firstElement else links.next
        val newLastElement = if (links.hasNext) this.lastElement else links.previous


        return PersistentOrderedSet(newFirstElement, newLastElement, newMap)
    }

    companion object {
        /**
         * One empty instance, typed with Nothing, serves every element type.
         */
        private val EMPTY = PersistentOrderedSet<Nothing>(SharedHolder.shared, SharedHolder.shared, PersistentHashMap.emptyOf())

        fun <E> empty(): PersistentSet<E> {
            return EMPTY
        }
    }
}
