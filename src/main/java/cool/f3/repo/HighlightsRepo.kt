/*
 * Builds a NetworkBoundResource for one user's highlights. friendDao's live query is the displayed
 * source, getHighlights supplies fresh data, and saveUserAnswers stores the response. Each call
 * makes a new, independent resource, and nothing is kept between calls.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import cool.f3.api.rest.model.v1.Answers
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerHighlight
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class HighlightsRepo @Inject constructor() {

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    /**
     * forceRefresh defaults to true, so a caller that omits it always triggers a network request.
     */
    fun loadHighlights(userId: String, forceRefresh: Boolean = true) : LiveData<Resource<List<AnswerHighlight>>> {
        return object : NetworkBoundResource<List<AnswerHighlight>, Answers>() {
            override fun createCall(): Single<Answers> {
                return apiFunctions.getHighlights(userId)
            }

            override fun loadFromDb(): LiveData<List<AnswerHighlight>> {
                return f3Database.friendDao().getFriendsLive(userId)
            }

            override fun shouldFetch(data: List<AnswerHighlight>?): Boolean {
                // When forceRefresh is false, fetches only if the cached list is null or empty. A
                // cached list of three highlights skips the call.
                return forceRefresh || data.isNullOrEmpty()
            }

            override fun saveCallResult(result: Answers) {
                answersFunctions.saveUserAnswers(userId, result)
            }
        }.result
    }
}
