/*
 * Runs the VK connection for the fragment and reports it as a LiveData of Resource<Boolean>.
 * connect first posts loading, then connects the stored VK account. If asked, it fetches one page
 * of VK friends with the shared token, saves them and checks whether any VK friends are stored.
 * Work runs on the IO scheduler, and results return on the main thread through SuccessConsumer or
 * ErrorConsumer into the same LiveData.
 */
package cool.f3.ui.signup.common.connect.vkontakte

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.app.InMemory as ValueHolder
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.friends.FriendsFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.db.entities.CachedFriend as FriendEntity
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Named

class ConnectVKontakteFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @Inject
    lateinit var friendsFunctions: FriendsFunctions

    @Inject @Named("vKontakteAccessToken")
    lateinit var vKontakteAccessToken: ValueHolder<String>

    /**
     * Returns a new LiveData per call, so earlier observers don't see this call's results.
     */
    fun connect(forceCheckPermissions: Boolean): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()

        // setValue runs on the caller's thread, so connect must be called from the main thread.
        result.setValue(Resource.loading(false))

        // Imports the VK friends list and reports whether any VK friends were stored
        addDisposable(connectionsFunctions.connectStoredVKontakte()
                .andThen(Single.just(forceCheckPermissions))
                .flatMap {
                    if (it) {
                        // Only one request is made, with arguments 0 and 25, and no later pages
                        // are fetched.
                        apiFunctions.getFriendsPage(
                                vKontakteAccessToken.get(),
                                0,
                                25
                        ).flatMap { page: FriendsPage -> Single.fromCallable(Callable { friendsFunctions.saveFriends(page, FriendEntity.SocialNetwork.VKONTAKTE, true) }) }
                                .flatMap { friendsFunctions.countFriendsRx(FriendEntity.SocialNetwork.VKONTAKTE) }
                                .map(NonZeroCountMapper)
                    } else {
                        Single.just(false)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessConsumer(result), ErrorConsumer(result))
        )

        return result
    }
}
