/*
 * Exposes Facebook friends for the add-friends screen and sends follow requests for them. load
 * attaches the repo and starts a fetch with the stored Facebook token, while getFriends hands out
 * the repo's live data. loadFriends runs the follow call on an IO thread and reports its outcome
 * through a fresh LiveData on each call.
 */
package cool.f3.ui.signup.facebook.addfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.NewFollows
import cool.f3.data.api.ApiFunctions
import common.Empty
import friends.AddFriendsViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import model.Friend
import io.reactivex.rxjava3.functions.Consumer
import repo.FacebookFriendsRepo
import cool.app.vo.Resource
import state.ValueHolder

class AddFacebookFriendsFragmentViewModel @Inject constructor() : AddFriendsViewModel<Friend>() {

    @Inject
    lateinit var facebookFriendsRepo: FacebookFriendsRepo

    @Inject
    lateinit var facebookAccessToken: ValueHolder<String>

    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * The repo is attached before fetchFriends starts, so it is in place when the fetch begins.
     */
    override fun load() {
        attachRepo(facebookFriendsRepo)
        facebookFriendsRepo.fetchFriends(facebookAccessToken.get())
    }

    override fun getFriends() = facebookFriendsRepo.getFriendsLiveData()

    fun loadFriends(excludeFriendIds: List<String>): LiveData<Resource<Empty>> {
        val liveResponse = MutableLiveData<Resource<Empty>>()
        // Results are observed on the main thread because the consumers call setValue, and the
        // subscription goes to addDisposable rather than being kept here.
        apiFunctions.followFacebookFriends(excludeFriendIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowSuccessConsumer(liveResponse), FollowErrorConsumer(liveResponse))
            .also(::addDisposable)

        return liveResponse
    }

    fun syncFacebookFriends() {
        syncFriends(facebookAccessToken.get())
    }

    private class FollowErrorConsumer(private val liveData: MutableLiveData<Resource<Empty>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            liveData.setValue(Resource.error(t, Empty))
        }
    }

    private class FollowSuccessConsumer(private val liveData: MutableLiveData<Resource<Empty>>) : Consumer<NewFollows> {
        override fun accept(t: NewFollows) {
            liveData.setValue(Resource.success(Empty))
        }
    }
}
