/*
 * Passes the profile LiveData for a user id straight from the injected repository to the fragment,
 * adding no caching or transformation.
 */
package cool.f3.ui.bff.boom

import androidx.lifecycle.LiveData
import cool.app.db.pojo.FullProfile
import cool.f3.repo.ProfilesRepo
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import javax.inject.Inject

class BffBoomFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var profilesRepo: ProfilesRepo

    fun loadProfile(userId: String): LiveData<Resource<FullProfile>> {
        return profilesRepo.loadProfileDetails(userId)
    }
}
