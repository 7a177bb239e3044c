package cool.f3.ui.common.pagination

/**
 * An adapter that tells how many of its rows are not list items (a header shown above them).
 */
interface PaginationCallbacks {
    fun countVisibleItems(): Int
}
