/*
 * Builds LiveData streams of answers with their author profiles by pairing a database query with a
 * network call inside anonymous NetworkBoundResource subclasses. The two single-answer loaders
 * return a new stream on each call. The group, question and child refreshes all feed one shared
 * MediatorLiveData instead, exposed through resultLiveDataProperty. Each refresh detaches the
 * stream it installed last before attaching a new one, so only the latest refresh reaches
 * observers. Network results are handed to AnswersFunctions for saving.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerWithProfile
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AnswersRepo @Inject constructor() {

    /**
     * These injected fields are lateinit, so every method needs injection to have run first;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    @Inject
    lateinit var timeProvider: ServerTimeProvider

    /**
     * Single sink shared by all three refresh methods; its observers see whichever refresh ran
     * last.
     */
    private val resultLiveData = MediatorLiveData<Resource<List<AnswerWithProfile>>>()

    /**
     * Holds the stream attached by the last refresh so the next one can remove it; null until the
     * first refresh.
     */
    private var sourceLiveData: LiveData<Resource<List<AnswerWithProfile>>>? = null

    /**
     * Exposed as plain LiveData so callers can observe it but cannot set values on it.
     */
    val resultLiveDataProperty: LiveData<Resource<List<AnswerWithProfile>>>
        get() = resultLiveData

    /**
     * forceFetch defaults to true here, so a cached list still triggers a request; the stream
     * returned is independent of resultLiveData.
     */
    fun loadUserAnswer(userId: String, answerId: String, forceFetch: Boolean = true) = object: NetworkBoundResource<List<AnswerWithProfile>, Answer>() {
        override fun createCall(): Single<Answer> = apiFunctions.getAnswer(answerId)

        override fun loadFromDb(): LiveData<List<AnswerWithProfile>> = f3Database.answerLiveDao().getUserAnswersLive(userId, answerId)

        override fun saveCallResult(result: Answer) {
            // Saves under the userId given by the caller, not one read from the answer.
            answersFunctions.saveAnswerToFeed(userId, result)
        }

        // With the default forceFetch of true this is always true; with false, a cached list of 3
        // items is kept and no request is made.
        override fun shouldFetch(items: List<AnswerWithProfile>?): Boolean =
                items == null || items.isEmpty() || forceFetch

    }.result

    /**
     * Unlike loadUserAnswer, forceFetch defaults to false, so a cached answer is used as is.
     */
    fun loadAnswer(answerId: String, forceFetch: Boolean = false) = object: NetworkBoundResource<AnswerWithProfile, Answer>() {
        override fun createCall(): Single<Answer> = apiFunctions.getAnswer(answerId)

        override fun loadFromDb(): LiveData<AnswerWithProfile> = f3Database.answerLiveDao().getAnswerLive(answerId)

        override fun saveCallResult(item: Answer) {
            // The owner id comes from the answer's own profile, since no user id is passed in.
            answersFunctions.saveAnswerToFeed(item.basicProfile.userId, item)
        }

        override fun shouldFetch(item: AnswerWithProfile?): Boolean = item == null || forceFetch

    }.result

    /**
     * Without the removal below, the old stream would keep writing into resultLiveData and mix its
     * lists with the new group's.
     */
    fun refreshGroupAnswers(groupId: String) {
        sourceLiveData?.let {
            resultLiveData.removeSource(it)
        }

        val groupAnswersLiveData = object : NetworkBoundResource<List<AnswerWithProfile>, Answers>() {
            override fun createCall(): Single<Answers> = apiFunctions.getGroupAnswers(groupId, 25, null)

            override fun loadFromDb(): LiveData<List<AnswerWithProfile>> = f3Database.answerLiveDao().getGroupAnswersLive(groupId)

            override fun saveCallResult(item: Answers) {
                answersFunctions.saveGroupAnswers(groupId, item, true)
            }

            // There is no force flag, so a non-empty cached list is never refreshed from the
            // network by this method.
            override fun shouldFetch(items: List<AnswerWithProfile>?): Boolean =
                    items == null || items.isEmpty()

        }.result

        resultLiveData.addSource(groupAnswersLiveData) {
            resultLiveData.value = it
        }
        // Recorded so the next refresh of any kind can detach this stream.
        sourceLiveData = groupAnswersLiveData
    }

    fun refreshQuestionAnswers(questionId: String) {
        sourceLiveData?.let {
            resultLiveData.removeSource(it)
        }

        val questionAnswersLiveData = object : NetworkBoundResource<List<AnswerWithProfile>, AnswersPage>() {
            override fun createCall(): Single<AnswersPage> =
                    apiFunctions.getQuestionAnswers(questionId, 0, 25)

            // distinctUntilChanged drops an emission equal to the previous list, so observers are
            // not notified again for an unchanged result.
            override fun loadFromDb(): LiveData<List<AnswerWithProfile>> = f3Database
                    .photoDao()
                    .getPhotosLive(questionId)
                    .distinctUntilChanged()

            override fun saveCallResult(item: AnswersPage) {
                // The 0 here matches the 0 used in the request above.
                answersFunctions.saveQuestionAnswers(questionId, item, 0, true)
            }

            override fun shouldFetch(items: List<AnswerWithProfile>?): Boolean =
                    items == null || items.isEmpty()

        }.result

        resultLiveData.addSource(questionAnswersLiveData) {
            resultLiveData.value = it
        }
        sourceLiveData = questionAnswersLiveData
    }

    /**
     * forceFetch acts twice: it makes shouldFetch true even with cached replies, and it is passed
     * to saveAnswerPage.
     */
    fun refreshChildAnswers(parentAnswerId: String, forceFetch: Boolean = false) {
        sourceLiveData?.let {
            resultLiveData.removeSource(it)
        }

        val childAnswersLiveData = object: NetworkBoundResource<List<AnswerWithProfile>, AnswersPage>() {
            override fun createCall(): Single<AnswersPage> = apiFunctions.getChildAnswers(parentAnswerId, 0, 25)

            override fun loadFromDb(): LiveData<List<AnswerWithProfile>> = f3Database.answerLiveDao().getRepliesLive(parentAnswerId)

            override fun saveCallResult(item: AnswersPage) {
                answersFunctions.saveAnswerPage(parentAnswerId, item, forceFetch)
            }

            override fun shouldFetch(items: List<AnswerWithProfile>?): Boolean =
                    items == null || items.isEmpty() || forceFetch

        }.result

        resultLiveData.addSource(childAnswersLiveData) {
            resultLiveData.value = it
        }
        sourceLiveData = childAnswersLiveData
    }
}
