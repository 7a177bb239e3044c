/*
 * Links a Facebook account with the given access token and then, only if asked, fetches and saves
 * one page of Facebook friends and reports whether any Facebook friends are stored. The friends
 * step starts only after the connect call completes, because the flag is chained on with andThen.
 * The helper functions reach friendsFunctions through this view model, so every injected field
 * must be set before the chain runs. Work runs on the io scheduler, and results are posted on the
 * main thread by the two consumer classes.
 */
package cool.f3.ui.signup.common.connect.facebook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.data.friends.FriendsFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.ui.common.BaseViewModel as DisposableViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import cool.app.vo.Resource

class ConnectFacebookFragmentViewModel @Inject constructor() : DisposableViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions
    @Inject
    lateinit var friendsFunctions: FriendsFunctions

    fun connectFacebook(facebookAccessToken: String, shouldFetchFriends: Boolean): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        result.setValue(Resource.loading(false))

        val disposable = connectionsFunctions
                .connectFacebook(facebookAccessToken)
                .andThen(Single.just(shouldFetchFriends))
                .flatMap {
                    if (it) {
                        apiFunctions.getFacebookFriends(facebookAccessToken, 0, 25)
                                .flatMap(FriendsPageSaver(this))
                                .flatMap(FacebookFriendsCounter(this))
                                .map(PositiveCountChecker)
                    } else {
                        // When friends are skipped, the result is false even though the connection
                        // succeeded.
                        Single.just(false)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ConnectSuccessConsumer(result), ConnectErrorConsumer(result))

        addDisposable(disposable)

        return result
    }
}
