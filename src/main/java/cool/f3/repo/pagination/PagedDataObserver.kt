/*
 * Tracks one paging request at a time and turns its Resource updates into PagingState values. load
 * swaps in a fresh LiveData from the repository and observes it forever. onChanged maps success or
 * error into a finished state and then detaches. Because observation is not bound to a lifecycle,
 * removeSource runs before each new source and again on completion, so that an old source is never
 * left attached.
 */
package cool.f3.repo.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus

class PagedDataObserver(
    private val pagedRepository: PagedRepository
) : Observer<Resource<Boolean>> {

    private var currentSource: LiveData<Resource<Boolean>>? = null

    val state = MutableLiveData<PagingState>()

    init {
        resetSource()
    }

    private fun resetSource() {
        removeSource()
        state.value = PagingState(isRunning = false, hasMore = true, throwable = null)
    }

    private fun removeSource() {
        currentSource?.removeObserver(this)
        currentSource = null
    }

    override fun onChanged(response: Resource<Boolean>) {
        when (response.status) {
            ResourceStatus.SUCCESS -> {
                removeSource()
                // hasMore is the success data, falling back to false when that data is null.
                state.value = PagingState(false, response.data ?: false, null)
            }

            ResourceStatus.ERROR -> {
                removeSource()
                // Errors leave hasMore true and keep the throwable for the caller.
                state.value = PagingState(isRunning = false, hasMore = true, throwable = response.throwable)
            }

            else -> Unit
        }
    }

    fun load(id: String?) {
        removeSource()
        currentSource = pagedRepository.fetchData(id)
        // The running state is set before observing, because observeForever can deliver an
        // existing value right away and finish the request synchronously.
        state.value = PagingState(true, true, null)
        currentSource?.observeForever(this)
    }
}
