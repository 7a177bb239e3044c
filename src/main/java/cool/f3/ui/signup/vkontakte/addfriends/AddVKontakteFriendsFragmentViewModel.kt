/*
 * Drives the VKontakte friend-import signup step. The friend list is read from the repository's
 * observed LiveData, and loading attaches that repository before fetching with the stored access
 * token. Following posts its outcome into a fresh LiveData through the two consumer classes.
 */
package cool.f3.ui.signup.vkontakte.addfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.domain.result.ProfileEditResult
import cool.f3.data.api.ApiFunctions
import cool.f3.db.entities.FriendItem
import com.f2prateek.rx.preferences3.Preference
import cool.app.vo.Resource
import cool.f3.repo.VkontakteFriendsRepository
import cool.f3.ui.signup.common.addfriends.AddFriendsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddVKontakteFriendsFragmentViewModel @Inject constructor() : AddFriendsViewModel() {

    @Inject
    lateinit var vkontakteFriendsRepo: VkontakteFriendsRepository

    @Inject
    lateinit var vKontakteAccessToken: Preference<String>

    @Inject
    lateinit var apiFunctions: ApiFunctions

    override fun getFriends(): LiveData<Resource<List<FriendItem>>> {
        return vkontakteFriendsRepo.observeFriends()
    }

    /**
     * attachRepo runs before the fetch starts, and the token is read on every call rather than
     * cached.
     */
    override fun loadFriends() {
        attachRepo(vkontakteFriendsRepo)
        vkontakteFriendsRepo.fetchFriends(vKontakteAccessToken.get())
    }

    fun importVkontakteFriends() {
        importFriends(vKontakteAccessToken.get())
    }

    /**
     * Returns a new LiveData on each call. It stays empty until the request finishes, then holds a
     * success or error Resource set on the main thread.
     */
    fun followVkontakteFriends(excludeFriendIds: List<String>): LiveData<Resource<ProfileEditResult>> {
        val liveData = MutableLiveData<Resource<ProfileEditResult>>()

        // Subscribe on a background scheduler, deliver results on the Android main thread
        apiFunctions.followVKontakteFriends(excludeFriendIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .a(
                FollowSuccessConsumer(liveData),
                FollowErrorConsumer(liveData)
            )

        return liveData
    }
}
