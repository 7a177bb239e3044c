package cool.f3.ui.search.vkontakte.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.domain.result.ProfileEditResult
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.db.pojo.FriendItem
import cool.app.vo.Resource
import cool.f3.repo.FriendsRepositoryBase
import cool.f3.repo.VkontakteFriendsRepository
import cool.f3.ui.common.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Backs the VKontakte friends screen: it connects the account and exposes paged friend data from
 * VkontakteFriendsRepository.
 */
class VKontakteFriendsFragmentViewModel @Inject constructor() : BaseViewModel<FriendItem>() {
    @Inject
    lateinit var vKontakteFriendsRepo: VkontakteFriendsRepository

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    fun loadConnectedPersons(accessToken: String) {
        // The repository is registered with the base class before its token is set.
        setRepository(vKontakteFriendsRepo)

        val repository: FriendsRepositoryBase = vKontakteFriendsRepo
        repository.setAccessToken(accessToken)
    }

    fun checkConnection(): LiveData<Resource<ProfileEditResult>> {
        val liveData = MutableLiveData<Resource<ProfileEditResult>>()

        // Emitted synchronously, so the fragment shows loading before the request starts.
        liveData.value = Resource.loading(ProfileEditResult)

        // The work runs on the io scheduler and results arrive on the main thread, so the
        // consumers may assign value directly.
        val subscription = connectionsFunctions.connectVk()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionSuccessAction(liveData),
                        ConnectionErrorConsumer(liveData))

        // Tied to the base view model so the request is disposed together with it.
        addDisposable(subscription)

        return liveData
    }

    /**
     * Each read calls friends() on the repository again.
     */
    override val vkontakteFriends : LiveData<Resource<List<FriendItem>>> get() = vKontakteFriendsRepo.friends()


    private class ConnectionSuccessAction(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Action {
        override fun run() {
            liveData.value = Resource.success(ProfileEditResult)
        }
    }

    private class ConnectionErrorConsumer(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            // RxJava never passes a null throwable to an error consumer.
            liveData.value = Resource.error(throwable!!, ProfileEditResult)
        }
    }
}
