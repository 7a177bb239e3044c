/*
 * Forwards a paged repository's state into one LiveData for a screen and answers the paginator's
 * callbacks from that state. Until setRepository is called, loadMore does nothing and the other
 * callbacks report defaults.
 */
package cool.f3.ui.common.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.repo.pagination.PagedDataObserver
import cool.f3.repo.pagination.PagedRepository
import cool.f3.repo.pagination.PagingState

abstract class PaginationViewModel : Paginator.PaginatorCallbacks {

    protected abstract fun isLocalCacheEmpty(): Boolean

    private var pagedRepository: PagedDataObserver? = null
    private var repoLiveData: LiveData<PagingState>? = null

    private val mutableResults = MediatorLiveData<PagingState>()
    val results: LiveData<PagingState> get() = mutableResults

    override fun loadMore() {
        // No page is requested while the local cache is empty.
        if (!isLocalCacheEmpty()) {
            pagedRepository?.load(null)
        }
    }

    /**
     * With no repository or no state yet, more pages are assumed.
     */
    override fun hasMorePages(): Boolean = pagedRepository?.state?.value?.hasMore ?: true

    /**
     * Counts as loading when the cache is empty, while a load is running, or when no state is
     * known.
     */
    override fun isLoading(): Boolean = isLocalCacheEmpty() || (pagedRepository?.state?.value?.isRunning
            ?: true)

    fun setRepository(repo: PagedRepository) {
        if (repoLiveData != null) {
            mutableResults.removeSource(repoLiveData!!)
            // Clears the previous repository's last state so observers see null until the new
            // repository emits.
            mutableResults.value = null
        }

        pagedRepository = PagedDataObserver(repo)
        repoLiveData = pagedRepository!!.state
        mutableResults.addSource(repoLiveData!!) { mutableResults.value = it }
    }
}
