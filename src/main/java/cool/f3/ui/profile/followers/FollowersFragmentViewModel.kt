package cool.f3.ui.profile.followers

import androidx.lifecycle.LiveData
import cool.app.db.pojo.Follower
import cool.app.vo.Resource
import cool.f3.repo.FollowersRepo
import cool.f3.ui.common.PagedViewModel
import javax.inject.Inject

class FollowersFragmentViewModel @Inject constructor() : PagedViewModel<Follower>() {
    @Inject
    lateinit var followersRepo: FollowersRepo

    override val listResource: LiveData<Resource<List<Follower>>>
        get() = followersRepo.results

    private var query: String? = null

    /**
     * Repeated queries are ignored; a new one binds the pager and reloads the first page.
     */
    fun search(query: String?) {
        if (query != this.query) {
            bindRepository(followersRepo)

            followersRepo.refreshFollowers(query)

            this.query = query
        }
    }

    /**
     * Sets whose followers are listed; nothing is fetched until search passes a new query.
     */
    fun load(userId: String, onlyMyFollowers: Boolean) {
        followersRepo.userId = userId
        followersRepo.loaded = onlyMyFollowers
    }
}
