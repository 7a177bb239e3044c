package cool.f3.ui.profile.followers.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.db.pojo.Follower
import cool.app.vo.Resource
import cool.f3.data.follow.FollowFunctions
import cool.f3.repo.MyFollowersRepo
import cool.f3.ui.common.PagedViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The signed-in user's followers, searched by the query the screen types, and the removal of one.
 */
class MyFollowersFragmentViewModel @Inject constructor() : PagedViewModel<Follower>() {
    @Inject
    lateinit var followersRepo: MyFollowersRepo

    @Inject
    lateinit var followFunctions: FollowFunctions

    override val listResource: LiveData<Resource<List<Follower>>>
        get() = followersRepo.followersLiveData

    private var query: String? = null

    /**
     * A repeated query is ignored; a new one binds the pager and reloads the first page.
     */
    fun setUserId(query: String) {
        if (query != this.query) {
            bindRepository(followersRepo)
            followersRepo.loadFollowers(query)
            this.query = query
        }
    }

    fun removeFollower(userId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)
        addDisposable(
            followFunctions.removeFollower(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result.postValue(Resource.success(Unit)) },
                    { result.postValue(Resource.error(it, Unit)) }
                )
        )
        return result
    }
}
