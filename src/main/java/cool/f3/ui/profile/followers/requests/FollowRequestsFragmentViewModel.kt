/*
 * Pages follow requests through the PagedViewModel base. search records the query, then refresh
 * binds the repository and asks it to load that query. The list itself comes from the repository's
 * followRequests LiveData. accept and reject share one helper that turns a Completable into a
 * Resource LiveData.
 */
package cool.f3.ui.profile.followers.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.db.pojo.BasicProfileWithFeedItem
import cool.app.db.pojo.FollowRequest
import cool.app.vo.Resource
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.repo.FollowRequestsRepo
import cool.f3.ui.common.PagedViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * The pending follow requests, searched by the screen's query; accepting or declining one goes to
 * the server through FollowFunctions.
 */
class FollowRequestsFragmentViewModel @Inject constructor() : PagedViewModel<FollowRequest>() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var followFunctions: FollowFunctions

    @Inject
    lateinit var followerRequestsRepo: FollowRequestsRepo

    @Inject @Named("newFollowRequestCount")
    lateinit var newFollowRequestsCount: Preference<Int>

    override val listResource: LiveData<Resource<List<FollowRequest>>>
        get() = followerRequestsRepo.followRequests

    /**
     * Starts as null, so a first search(null) counts as a repeat and loads nothing; call refresh
     * directly in that case.
     */
    private var query: String? = null

    fun search(query: String?) {
        // A repeated query does nothing. A new query, null included, is stored before refresh
        // runs, because refresh loads whatever query is stored.
        if (query != this.query) {
            this.query = query
            refresh()
        }
    }

    /**
     * Binds the pager and reloads the first page of the current query.
     */
    fun refresh() {
        bindRepository(followerRequestsRepo)
        followerRequestsRepo.observeRequests(query)
    }

    fun accept(user: BasicProfileWithFeedItem): LiveData<Resource<Unit>> =
        run(followFunctions.acceptFollowRequest(user.id))

    fun reject(user: BasicProfileWithFeedItem): LiveData<Resource<Unit>> =
        run(followFunctions.rejectFollowRequest(user.id))

    private fun run(action: Completable): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // The loading state is set with value, so run must be called on the main thread. The
        // outcome is posted because the subscription finishes on an io thread.
        result.value = Resource.loading(Unit)
        addDisposable(
            action.subscribeOn(Schedulers.io())
                .subscribe(
                    { result.postValue(Resource.success(Unit)) },
                    { result.postValue(Resource.error(it, Unit)) }
                )
        )
        return result
    }
}
