package cool.f3.ui.answer.feed.item.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.Answers
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.pojo.Answer3
import cool.f3.repo.NetworkBoundResource
import cool.f3.ui.answer.common.AAnswersViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * View model of the discovery answers page: the answers the server discovers for the user, stored
 * as a feed under the page's key, and the profiles of their authors.
 */
class DiscoveryFeedItemViewModel @Inject constructor() : AAnswersViewModel() {

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    private val discovered = MediatorLiveData<Resource<List<Answer3>>>()

    private var discoveredSource: LiveData<Resource<List<Answer3>>>? = null

    val m_answers: LiveData<Resource<List<Answer3>>>
        get() = discovered

    /** The stored discovery answers under [feedId], asked of the server when none are stored or [refresh] is set. */
    fun loadAnswers(feedId: String, refresh: Boolean) {
        val source = object : NetworkBoundResource<List<Answer3>, Answers>() {
            override fun createCall(): Single<Answers> = apiFunctions.discoverAnswers()

            override fun loadFromDb(): LiveData<List<Answer3>> = f3Database.answerLiveDao().getFeedAnswersLive(feedId)

            override fun saveCallResult(request: Answers) {
                answersFunctions.saveFeedAnswers(feedId, request, true)
            }

            override fun shouldFetch(data: List<Answer3>?): Boolean = refresh || data.isNullOrEmpty()
        }.result
        discoveredSource?.let { discovered.removeSource(it) }
        discoveredSource = source
        discovered.addSource(source) { discovered.value = it }
    }

    /** Fetches the user's profile and stores it (its follow state among the rest). */
    fun loadProfile(userId: String): Completable =
            apiFunctions.getProfile(userId).flatMapCompletable { Completable.fromAction { profileFunctions.saveProfile(it) } }
}
