/*
 * Makes an element last in an insertion-ordered set, adding it if absent.
 */
package cool.app.utils

fun <E> MutableSet<E>.moveToEnd(element: E) {
    if (!add(element)) {
        remove(element)
        add(element)
    }
}
