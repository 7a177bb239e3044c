/*
 * Base for list screens that page through a PagedRepository. A subclass exposes listResource and
 * calls bindRepository, after which loadMore asks the current PagedDataObserver for more data. A
 * MediatorLiveData republishes the observer's paging state, so stateLiveData stays the same object
 * across rebinds.
 */
package cool.f3.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.repo.pagination.PagedDataObserver
import cool.f3.repo.pagination.PagedRepository
import cool.f3.repo.pagination.PagingState
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus

abstract class PagedViewModel<T : Any> : BaseViewModel() {

    private var paginator: PagedDataObserver? = null
    private var pagingState: LiveData<PagingState>? = null
    private val mediator = MediatorLiveData<PagingState>()

    val stateLiveData: LiveData<PagingState>
        get() = mediator

    fun loadMore(query: String?) {

        // A request is skipped while listResource reports LOADING. Before bindRepository,
        // paginator is null and nothing loads.
        if (listResource.value?.status != null
            && listResource.value?.status == ResourceStatus.LOADING
        ) {
            return
        }

        paginator?.load(query)
    }

    abstract val listResource: LiveData<Resource<List<T>>>

    /**
     * With no paginator or no state yet, hasMorePages answers true.
     */
    fun hasMorePages() = paginator?.state?.value?.hasMore ?: true

    /**
     * Because the check is != false, a null paginator or state counts as running, so this is true
     * until the first state arrives.
     */
    fun isLoadingPage() = listResource.value?.status == ResourceStatus.LOADING
        || paginator?.state?.value?.isRunning != false

    protected fun bindRepository(repo: PagedRepository) {
        // Rebinding detaches the old state source and publishes null, so observers see null
        // between repositories.
        pagingState?.let {
            mediator.removeSource(it)
            mediator.value = null
        }
        val observer = PagedDataObserver(repo)
        paginator = observer
        pagingState = observer.state
        mediator.addSource(pagingState!!) {
            mediator.value = it
        }
    }
}
