/*
 * Keeps a local cache of nearby questions in step with the API and exposes it through one
 * long-lived LiveData. refresh swaps a NetworkBoundResource into the results mediator; that
 * resource reads cached rows for the current user and time, may fetch the first 25 questions, and
 * saves them through writeQuestionsPage. loadMore runs a TimestampPager that uses the oldest
 * stored timestamp as its cursor and fetches 25 older questions. Both paths share
 * writeQuestionsPage, which splits each page into question, nearby, interest group, link and
 * profile rows and stores them together.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import cool.f3.api.rest.model.v1.NearbyQuestionsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.db.entities.ProfileEntity
import cool.f3.db.entities.QuestionEntity

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single

import model.NearbyQuestionItem

import cool.f3.repo.NetworkBoundResource

import paging.PagingRepo
import paging.TimestampPager

import com.f2prateek.rx.preferences3.Preference

import cool.app.vo.Resource

import tables.InterestGroupRow
import tables.NearbyQuestionRow
import tables.QuestionInterestGroupRow

import cool.f3.data.core.TimeProvider

import utils.getOrCreate

class NearbyQuestionsRepo @Inject constructor() : PagingRepo() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var userId: Preference<String>

    @Inject
    lateinit var timeProvider: TimeProvider

    /**
     * Observers attach to this once, and each refresh changes only which resource feeds it.
     */
    private val results = MediatorLiveData<Resource<List<NearbyQuestionItem>>>()
    fun getResults(): LiveData<Resource<List<NearbyQuestionItem>>> = results

    /**
     * Kept so the next refresh can detach it; otherwise the old and new resources would both push
     * values into results.
     */
    private var pageLiveData: LiveData<Resource<List<NearbyQuestionItem>>>? = null

    /**
     * When clearOld is true, the nearby question table is emptied first, so the page replaces the
     * cached list instead of extending it; no other table is cleared.
     */
    private fun writeQuestionsPage(page: NearbyQuestionsPage, clearOld: Boolean) {
        // Despite its name, this map holds interest group rows keyed by group id, so a group
        // shared by several questions yields one row.
        val questions = mutableMapOf<String, InterestGroupRow>()
        // One link row per question-group pair; index keeps the group's position in that
        // question's list, so groups [a, b] give indexes 0 and 1.
        val interestGroups = mutableListOf<QuestionInterestGroupRow>()
        val questionsData = mutableListOf<NearbyQuestionRow>()
        // Keyed by user id, so an author of several questions is inserted once.
        val profiles = mutableMapOf<String, ProfileEntity>()
        // The mapped result is the list of QuestionEntity values, and the other collections fill
        // as side effects; a null interestGroups or basicProfile simply adds no rows.
        val nearbyQuestions = page.data.map { nearbyQuestion ->
            nearbyQuestion.interestGroups?.forEachIndexed { index, interestGroup ->
                interestGroups += QuestionInterestGroupRow(nearbyQuestion.questionId, interestGroup.interestGroupId, index)
                questions.getOrCreate(interestGroup.interestGroupId) {
                    InterestGroupRow.from(interestGroup)
                }
            }
            nearbyQuestion.basicProfile?.let { basicProfile ->
                profiles.getOrCreate(basicProfile.userId) {
                    ProfileEntity.from(basicProfile)
                }
            }

            questionsData += NearbyQuestionRow.from(nearbyQuestion)

            QuestionEntity.fromNearbyQuestion(nearbyQuestion)
        }

        // The optional delete and every insert run in one transaction block, using the DAOs from
        // its argument.
        f3Database.transaction(false) {
            if (clearOld) {
                it.nearbyQuestionDao().deleteAll()
            }
            it.questionDao().insertQuestions(nearbyQuestions)
            it.nearbyQuestionDao().insertNearbyQuestions(questionsData)
            it.interestGroupDao().insertInterestGroups(questions.values.toList())
            it.nearbyQuestionDao().insertInterestGroupRefs(interestGroups)
            it.basicProfileDao().insertProfiles(profiles.values.toList())
        }
    }

    override fun loadMore(nextPageUrl: String): LiveData<Resource<Boolean>> {
        return object : TimestampPager<NearbyQuestionsPage>() {
            override fun fetchPage(cursor: Long): Single<NearbyQuestionsPage> {
                // Requests 25 questions older than the cursor timestamp.
                return apiFunctions.getNearbyQuestions(25, before = cursor)
            }

            override fun loadCursor(): Single<Long> {
                return Single.fromCallable {
                    // The cursor is the oldest stored timestamp, queried against the current time;
                    // fromCallable delays the query until subscription.
                    f3Database.nearbyQuestionDao().getOldestTimestamp(timeProvider.getTimeMillis())
                }
            }

            /**
             * The cursor never rules out another page here; savePage's result reports whether more
             * follow.
             */
            override fun hasMore(cursor: Long): Boolean = true

            // a full page means more questions may follow
            override fun savePage(result: NearbyQuestionsPage): Single<Boolean> {
                // Appends without clearing, then reports more only when exactly 25 came back; for
                // example, 18 questions yield false.
                return savePageCompletable(result).andThen(Single.just(result.data.size == 25))
            }
        }.apply {
            // The pager is started before getResult hands back its LiveData.
            start()
        }.getResult()
    }

    private fun savePageCompletable(page: NearbyQuestionsPage, clearOld: Boolean = false): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.fromAction {
            writeQuestionsPage(page, clearOld)
        }
    }

    /**
     * shouldFetch decides both whether the network call happens and whether the saved page clears
     * the old nearby rows.
     */
    fun refresh(shouldFetch: Boolean) {
        pageLiveData?.let {
            results.removeSource(it)
        }

        val liveDataTemp = object : NetworkBoundResource<List<NearbyQuestionItem>, NearbyQuestionsPage>() {
            override fun createCall(): Single<NearbyQuestionsPage> {
                // Fetches the first 25 questions, passing 0 rather than a stored cursor.
                return apiFunctions.getNearbyQuestions(25, 0)
            }

            override fun loadFromDb(): LiveData<List<NearbyQuestionItem>> {
                // Uses the user id preference and the time at the moment loadFromDb runs.
                return f3Database.nearbyQuestionDao().observeNearbyQuestions(userId.get(),
                        timeProvider.getTimeMillis())
            }

            override fun saveCallResult(result: NearbyQuestionsPage) {
                writeQuestionsPage(result, shouldFetch)
            }

            // The cached data is ignored; fetching depends only on the caller's flag.
            override fun shouldFetch(data: List<NearbyQuestionItem>?): Boolean = shouldFetch
        }.result

        // Every value from the new resource is forwarded unchanged.
        results.addSource(liveDataTemp) { results.setValue(it) }
        pageLiveData = liveDataTemp
    }
}
