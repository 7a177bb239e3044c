/*
 * Supplies the VKontakte friends screen with two data flows. loadConnectedPersons binds
 * VkontakteFriendsRepository to the paged base class and asks it to observe friends for a token,
 * and listResource exposes the repository's result LiveData that this feeds. checkConnection runs
 * connectStoredVKontakte off the main thread and reports LOADING, then SUCCESS or ERROR, through a
 * new LiveData it returns.
 */
package cool.f3.ui.search.vkontakte.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.domain.result.ProfileEditResult
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.db.pojo.ProfileWithTheme as FriendItem
import cool.app.vo.Resource
import cool.f3.repo.BaseFriendsRepository as FriendsRepositoryBase
import cool.f3.repo.VkontakteFriendsRepository
import cool.f3.ui.common.PagedViewModel as BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class VKontakteFriendsFragmentViewModel @Inject constructor() : BaseViewModel<FriendItem>() {
    @Inject
    lateinit var vKontakteFriendsRepo: VkontakteFriendsRepository

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    fun loadConnectedPersons(accessToken: String) {
        // The repository is bound before the friends request, on every call.
        bindRepository(vKontakteFriendsRepo)

        val repository: FriendsRepositoryBase = vKontakteFriendsRepo
        repository.observeFriends(accessToken, true)
    }

    fun checkConnection(): LiveData<Resource<ProfileEditResult>> {
        val liveData = MutableLiveData<Resource<ProfileEditResult>>()

        // LOADING is set at once, so the caller sees it before the async work finishes.
        liveData.value = Resource.loading(ProfileEditResult)

        val subscription = connectionsFunctions.connectStoredVKontakte()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionSuccessAction(liveData),
                        ConnectionErrorConsumer(liveData))

        // The subscription goes to the base class rather than being kept here.
        addDisposable(subscription)

        return liveData
    }

    /**
     * The repository's friends result, which each observeFriends call feeds.
     */
    override val listResource : LiveData<Resource<List<FriendItem>>> get() = vKontakteFriendsRepo.getFriendsResultLiveData()


    /**
     * Completion maps to SUCCESS, which the fragment answers with updateFriendsView.
     */
    private class ConnectionSuccessAction(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Action {
        override fun run() {
            liveData.value = Resource.success(ProfileEditResult)
        }
    }

    /**
     * Any error maps to ERROR and carries the throwable for the fragment's HTTP error parsing.
     */
    private class ConnectionErrorConsumer(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            liveData.value = Resource.error(throwable!!, ProfileEditResult)
        }
    }
}
