/*
 * Feeds nearby people to a paged list: refresh attaches the repo to the base PagedViewModel and
 * forces a repo refresh each time, while getResults exposes the repo's results LiveData.
 */
package cool.f3.ui.nearby

import androidx.lifecycle.LiveData
import cool.app.vo.Resource
import cool.f3.repo.NearbyRepo
import javax.inject.Inject
import cool.f3.ui.common.PagedViewModel
import model.NearbyPerson

class NearbyFragmentViewModel @Inject constructor() : PagedViewModel<NearbyPerson>() {
    @Inject
    lateinit var nearbyRepo: NearbyRepo

    fun refresh() {
        attachRepo(nearbyRepo)
        nearbyRepo.refresh(true)
    }

    override fun getResults(): LiveData<Resource<List<NearbyPerson>>> {
        return nearbyRepo.results
    }
}
