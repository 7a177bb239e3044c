/*
 * Holds the following list's query and exposes the repository's results as the list.
 * loadFollowings only stores the user id on the repository. Fetching happens in setQuery, which
 * rebinds and refreshes only when the query differs from the last one, so repeating a query, or
 * passing null first, fetches nothing.
 */
package cool.f3.ui.profile.following

import androidx.lifecycle.LiveData
import cool.app.db.pojo.Following
import cool.f3.repo.FollowingsRepo
import cool.f3.ui.common.PagedViewModel
import cool.app.vo.Resource
import javax.inject.Inject

open class FollowingFragmentViewModel @Inject constructor() : PagedViewModel<Following>() {
    @Inject
    lateinit var followingsRepo: FollowingsRepo

    override val listResource: LiveData<Resource<List<Following>>>
        get() = followingsRepo.results

    private var query: String? = null

    fun setQuery(query: String?) {
        if (query != this.query) {
            bindRepository(followingsRepo)

            followingsRepo.refreshFollowings(query)

            this.query = query
        }
    }

    fun loadFollowings(userId: String) {
        followingsRepo.userId = userId
    }
}
