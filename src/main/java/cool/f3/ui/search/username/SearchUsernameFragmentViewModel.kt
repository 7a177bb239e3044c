/*
 * View model for username search. Paged results come from searchRepo through listResource, while
 * the search history is a separate LiveData from searchHistoryRepo, filled by updateHistory.
 * search binds searchRepo to the paged base before sending the query.
 */
package cool.f3.ui.search.username

import androidx.lifecycle.LiveData
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.repo.SearchHistoryRepo
import cool.f3.repo.SearchRepo
import cool.app.vo.Resource
import cool.f3.ui.common.PagedViewModel
import javax.inject.Inject

class SearchUsernameFragmentViewModel @Inject constructor() : PagedViewModel<BasicProfileWithFeedItem2>() {
    @Inject
    lateinit var searchHistoryRepo: SearchHistoryRepo

    override val listResource: LiveData<Resource<List<BasicProfileWithFeedItem2>>>
        get() = searchRepo.results

    @Inject
    lateinit var searchRepo: SearchRepo

    fun getSearchHistory(): LiveData<Resource<List<BasicProfileWithFeedItem2>>> = searchHistoryRepo.getResults()

    /**
     * force is handed straight to the history repo's load.
     */
    fun updateHistory(force: Boolean) {
        searchHistoryRepo.load(force)
    }

    fun search(query: String) {
        bindRepository(searchRepo)
        searchRepo.search(query)
    }
}
