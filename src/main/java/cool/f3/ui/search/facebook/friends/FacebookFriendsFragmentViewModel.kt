/*
 * Supplies the Facebook friends list to the shared friends view model. listResource reads the
 * repository's live result, and loadFriends binds that repository before asking it to observe
 * friends for a token. connectFacebook is delegated to connectionsFunctions. It also marks the
 * connect-Facebook alert as seen through the API.
 */
package cool.f3.ui.search.facebook.friends

import androidx.lifecycle.LiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.repo.FacebookFriendsRepository
import cool.f3.ui.search.common.friends.FriendsViewModel
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.NoOpAction
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class FacebookFriendsFragmentViewModel @Inject constructor() : FriendsViewModel() {

    @Inject
    lateinit var facebookFriendsRepo: FacebookFriendsRepository

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var alertsFunctions: AlertsFunctions

    @Inject @Named("alertStateConnectFacebook")
    lateinit var alertStateConnectFacebook: Preference<String>

    override val listResource: LiveData<Resource<List<ProfileWithTheme>>>
        get() = facebookFriendsRepo.getFriendsResultLiveData()

    fun connectFacebook(facebookAccessToken: String): Completable {
        return connectionsFunctions.connectFacebook(facebookAccessToken)
    }

    fun loadFriends(facebookAccessToken: String, loadMore: Boolean) {
        // Binding runs on every call and always before observeFriends.
        bindRepository(facebookFriendsRepo)
        facebookFriendsRepo.observeFriends(facebookAccessToken, loadMore)
    }

    // Marks the connect-Facebook alert as seen and stores the returned alert states
    fun markAlertsSeen() {
        // Only the exact string unseen starts the request; any other stored value skips it.
        if (alertStateConnectFacebook.get() == "unseen") {
            // The request runs on the io scheduler, ignores success and only logs errors. This
            // method never writes alertStateConnectFacebook itself, so the request repeats on each
            // call while the value still reads unseen.
            apiFunctions.setConnectFacebookAlertState("seen")
                .flatMapCompletable { alertsFunctions.syncAlerts(it) }
                .subscribeOn(Schedulers.io())
                .subscribe(NoOpAction(), ErrorLogger)
        }
    }

}
