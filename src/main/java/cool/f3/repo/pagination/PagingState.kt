/*
 * Immutable snapshot of a request: whether it is running, whether more remain, and its last error.
 */
package cool.f3.repo.pagination

class PagingState(val isRunning: Boolean, val hasMore: Boolean, private val throwable: Throwable?)
