/*
 * Exposes the discovery people list straight from the repo, plus one highlights stream for
 * whichever user was last requested. loadHighlights swaps the repo LiveData that feeds a
 * MediatorLiveData. Observers of getResults therefore keep the same object while the user changes.
 * The injected fields are set after construction, so the methods must not run before injection.
 */
package cool.f3.ui.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.app.db.pojo.AnswerHighlight as Highlight
import cool.f3.db.pojo.Person
import cool.app.vo.Resource
import cool.f3.repo.DiscoveryPeopleRepo
import cool.f3.repo.HighlightsRepo
import cool.f3.ui.common.BaseViewModel
import javax.inject.Inject
import javax.inject.Named

class DiscoveryPeopleFragmentViewModel @Inject constructor() : BaseViewModel() {

  @Inject @Named("userId")
  lateinit var userId: com.f2prateek.rx.preferences3.Preference<String>

  @Inject
  lateinit var discoveryPeopleRepo: DiscoveryPeopleRepo

  @Inject
  lateinit var highlightsRepo: HighlightsRepo

  fun getDiscoveryPeople(): LiveData<Resource<List<Person>>> {
    return discoveryPeopleRepo.loadDiscoveryPeople()
  }

  private var highlightsLiveData: LiveData<Resource<List<Highlight>>>? = null
  private val resultsData = MediatorLiveData<Resource<List<Highlight>>>()
  fun getResults(): LiveData<Resource<List<Highlight>>> = resultsData

  private var lastUserId: String? = null
  fun loadHighlights(userId: String) {
    // A repeat request for the same user returns early, so the repo source is not rebuilt and
    // observers see no reload.
    if (lastUserId == userId) return

    // Detaching the previous source stops late updates for the old user from overwriting the new
    // results.
    highlightsLiveData?.let(resultsData::removeSource)
    highlightsRepo.loadHighlights(userId).apply {
      resultsData.addSource(this) { resultsData.value = it }
      highlightsLiveData = this
    }
    // Recorded only after the new source is attached.
    lastUserId = userId
  }
}
