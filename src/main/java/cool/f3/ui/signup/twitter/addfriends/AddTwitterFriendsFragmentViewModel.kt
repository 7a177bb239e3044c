/*
 * Loads and exposes the user's Twitter friends from TwitterFriendsRepo and sends follow requests.
 * refresh starts observing the repo before asking it to reload, and pages reads the repo's friend
 * list. followFriends reports the result of its request through a new LiveData, which
 * FollowsSuccessConsumer or FollowsErrorConsumer fills.
 */
package cool.f3.ui.signup.twitter.addfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.repo.TwitterFriendsRepo
import friends.TwitterFriend
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import javax.inject.Inject

class AddTwitterFriendsFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var twitterFriendsRepo: TwitterFriendsRepo

    override fun refresh() {
        observeRepo(twitterFriendsRepo)
        twitterFriendsRepo.refresh()
    }

    fun followFriends(excludeFriendIds: List<String>): LiveData<Resource<Unit>> {
        // Each call gets its own LiveData with no initial value, so observers see nothing until
        // the request either succeeds or fails.
        val result = MutableLiveData<Resource<Unit>>()
        apiFunctions.postFollows(excludeFriendIds)
                .E(Schedulers.c())
                .y(AndroidSchedulers.mainThread())
                .subscribe(FollowsSuccessConsumer(result), FollowsErrorConsumer(result))

        return result
    }

    override val pages: LiveData<Resource<List<TwitterFriend>>>
        get() = twitterFriendsRepo.friends()

    fun reset() {
        this.clear(null)
    }
}
