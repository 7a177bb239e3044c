/*
 * Exposes one long-lived LiveData of featured answers. Each refresh plugs a new network-bound
 * source into it that reads the cached rows, asks the rate limiter whether to call the API, and
 * stores any response through FeaturedAnswersFunctions. Callers observe getResults() once and call
 * refresh() as often as needed; resultData forwards only the newest source.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import cool.f3.api.rest.model.v1.FeaturedAnswers
import cool.f3.data.api.ApiFunctions
import cool.f3.data.featured.FeaturedAnswersFunctions
import cool.f3.db.F3Database
import cool.f3.db.pojo.FeaturedAnswerItem
import cool.app.vo.Resource
import cool.f3.utils.RateLimiter

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeaturedAnswersRepo @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var featuredAnswersFunctions: FeaturedAnswersFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var rateLimiter: RateLimiter

    private val resultData = MediatorLiveData<Resource<List<FeaturedAnswerItem>>>()
    private var currentSource: LiveData<Resource<List<FeaturedAnswerItem>>>? = null

    fun getResults(): LiveData<Resource<List<FeaturedAnswerItem>>> = resultData

    fun refresh(forceRefresh: Boolean) {
        // Dropping the previous source stops an older refresh from overwriting the results of this
        // one.
        currentSource?.let { resultData.removeSource(it) }

        val source = object : NetworkBoundResource<List<FeaturedAnswerItem>, FeaturedAnswers>() {

            override fun saveCallResult(result: FeaturedAnswers) {
                // storeFeaturedAnswers clears existing rows by default, so the stored list is
                // replaced, not merged.
                featuredAnswersFunctions.storeFeaturedAnswers(result)
            }

            override fun shouldFetch(items: List<FeaturedAnswerItem>?): Boolean {
                // A forced refresh calls reset() before canFetch(), so the limiter is asked
                // afresh.
                if (forceRefresh) {
                    rateLimiter.reset()
                }
                return rateLimiter.canFetch()
            }

            override fun loadFromDb(): LiveData<List<FeaturedAnswerItem>> {
                return f3Database.featuredAnswerDao().getFeaturedAnswers()
            }

            override fun createCall(): Single<FeaturedAnswers> {
                return apiFunctions.getFeaturedAnswers()
            }

        }.asLiveData()

        resultData.addSource(source) {
            resultData.value = it
        }
        currentSource = source
    }
}
