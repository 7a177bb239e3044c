/*
 * Gives the signed-in user's profile screen its data by reading the stored user id and asking the
 * profiles repository to load that profile. Both fields are injected, so the getter works only
 * after injection.
 */
package cool.f3.ui.bff.profile.me

import androidx.lifecycle.LiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.db.pojo.ProfileWithFeedItem
import cool.f3.repo.ProfilesRepo
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import javax.inject.Inject
import javax.inject.Named

class BffMeFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    @Named("userId") lateinit var currentUserId: Preference<String>

    @Inject
    lateinit var profilesRepo: ProfilesRepo

    /**
     * The id is read on each call, so the LiveData follows whatever id was stored at that moment.
     */
    fun getCurrentUserProfile(): LiveData<Resource<ProfileWithFeedItem>> = profilesRepo.loadProfile(currentUserId.get())

}
