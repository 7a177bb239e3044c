/*
 * Base for searchable, paged list screens backed by a PagedViewModel. onViewCreated wires the
 * search bar, sets up the recycler view and builds a Paginator with this fragment as its
 * callbacks; the loadMore, hasMorePages and isLoading callbacks all delegate to the view model.
 * Results come back through listResource and stateLiveData and go to the adapter and to the
 * paginator's has-more flag. Subclasses supply the views and adapter, and decide in
 * onSearchTextChanged how a query starts loading.
 */
package cool.f3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.f3.ui.common.recycler.DiffListAdapter
import cool.f3.ui.widget.SearchBar
import javax.inject.Inject

abstract class PaginatedListFragment<T : PagedViewModel<E>, E : Any> :
        ViewModelActivity<T>, Paginator.PaginatorCallbacks {

    constructor() : super()

    constructor(@LayoutRes res: Int) : super(res)

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private var paginator: Paginator? = null
    /**
     * Set to true on the first successful result. Until then, each onResume re-issues the current
     * query through onSearchTextChanged.
     */
    protected var pageLoaded: Boolean = false
    /**
     * The last text from the search bar, null until the user types. It is passed to the view model
     * on each loadMore.
     */
    protected var query: String? = null

    protected abstract val recyclerView: RecyclerView
    protected abstract val searchBar: SearchBar
    protected abstract val adapter: DiffListAdapter<E, *>

    private fun setupPaginator() {
        paginator = Paginator.PaginatorBuilder(recyclerView, this).setLoadingItemFactory(object : PageItemFactory {
            override fun onBindViewHolder(vh: RecyclerView.ViewHolder?, position: Int) {}

            override fun onCreateViewHolder(parent: ViewGroup?, page: Int)
                    : RecyclerView.ViewHolder {
                return LoadingViewHolder(LayoutInflater.from(parent?.context)
                        .inflate(R.layout.list_item_loading, parent, false))
            }
        })
                .setThreshold(5)
                .build()
    }

    override fun loadMore() {
        viewModel.loadMore(query)
    }

    override fun hasMorePages(): Boolean {
        return viewModel.hasMorePages()
    }

    override fun isLoading(): Boolean {
        return viewModel.isLoadingPage()
    }

    override fun onResume() {
        super.onResume()

        if (!pageLoaded) onSearchTextChanged(query)
    }

    override fun onStop() {
        super.onStop()
        resetSearchBar()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onSearchTextChanged runs before query is updated, so during that call the field still
        // holds the previous text while the argument holds the new one.
        searchBar.textChangeFunction = {
            onSearchTextChanged(it)
            query = it
        }

        setupRecyclerView()
        setupPaginator()

        viewModel.listResource.observe(viewLifecycleOwner, Observer { res ->
            res?.let { listResource ->
                val data = listResource.data ?: ArrayList()
                // A resource without data counts as an empty list. On success, the has-more flag
                // follows whether that list has items, and the empty state is judged from the
                // adapter's count. On error, the carried data is still shown, has-more is switched
                // off and the error is shown against the root view.
                listResource.handle(
                        onSuccess = {
                            pageLoaded = true
                            onDataLoaded(data)
                            onEmptyStateChanged(adapter.itemCount == 0)
                            setLoading(data.isNotEmpty())
                        },
                        onError = { e, _ ->
                            onDataLoaded(data)
                            setLoading(false)
                            f3ErrorFunctions.showError(view, e!!)
                        }
                )
            }
        })

        // Each paging-state change overwrites the has-more flag set by the list observer.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { pagingState ->
                paginator?.setHasMore(pagingState.hasMore)
            }
        })
    }


    protected open fun resetSearchBar() {
        searchBar.hideKeyboard()
    }

    protected open fun onEmptyStateChanged(empty: Boolean) {}

    protected abstract fun onSearchTextChanged(query: String?)

    protected open fun onDataLoaded(items: List<E>) {
        adapter.submitList(items)
    }

    /**
     * Passes the value straight to the paginator's has-more flag. Before setupPaginator runs, the
     * paginator is null and the call does nothing.
     */
    protected fun setLoading(isLoading: Boolean) {
        paginator?.setHasMore(isLoading)
    }

    protected open fun setupRecyclerView() {
        recyclerView.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) searchBar.hideKeyboard()
                }
            })
            layoutManager = LinearLayoutManager(this@PaginatedListFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@PaginatedListFragment.adapter
            itemAnimator = null
        }
    }

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
