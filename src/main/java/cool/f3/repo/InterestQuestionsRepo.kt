/*
 * Keeps one observable list of interest questions that switches between two stored lists, picked
 * by the refresh flag, and between search queries. loadQuestions records the flag and query, then
 * replaces the mediator's source with a network-bound resource. That resource reads the picked
 * list from the database and, when asked, fetches the first 25 questions and stores them through
 * savePage. loadNextPage pages backwards by timestamp using the recorded flag and query, so
 * loadQuestions must run first or the non-null assertions on refreshing throw. savePage turns each
 * response into question, id-list, interest-group, link and profile rows, written in one
 * transaction.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.db.entities.BasicProfileEntity
import cool.f3.db.entities.QuestionEntity
import entities.InterestGroupEntity
import entities.InterestQuestionIdEntity
import entities.OtherInterestQuestionIdEntity
import entities.QuestionInterestGroupEntity
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import model.InterestQuestionItem
import cool.f3.repo.NetworkBoundResource
import paging.PagedRepo
import paging.TimestampPager
import com.f2prateek.rx.preferences3.Preference
import cool.app.vo.Resource
import cool.f3.data.core.TimeProvider
import utils.getOrPutWithKey

/**
 * Repository handling the work with interest questions.
 */
class InterestQuestionsRepo @Inject constructor() : PagedRepo() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var userId: Preference<String>

    /**
     * Callers observe this mediator, and each loadQuestions call swaps its single upstream source.
     */
    private val resultLiveData = MediatorLiveData<Resource<List<InterestQuestionItem>>>()

    val results: LiveData<Resource<List<InterestQuestionItem>>>
        get() = resultLiveData

    /**
     * Kept so the next load can detach it; without the removal the old and new sources would both
     * push into the result.
     */
    private var currentSource: LiveData<Resource<List<InterestQuestionItem>>>? = null

    /**
     * Null until the first loadQuestions call; the paging code reads it with !!, so paging before
     * that throws.
     */
    private var refreshing: Boolean? = null

    /**
     * Paging reads the query from here, not from the argument passed to loadNextPage.
     */
    private var query: String? = null

    fun loadQuestions(refresh: Boolean, shouldFetch: Boolean, query: String?) {
        this.refreshing = refresh
        this.query = query

        currentSource?.let {
            resultLiveData.removeSource(it)
        }

        val source = object : NetworkBoundResource<List<InterestQuestionItem>, QuestionsPageWithFeed>() {
            override fun createCall() =
                    apiFunctions.getInterestQuestions(refresh, 25, 0, query = query)

            override fun loadFromDb(): LiveData<List<InterestQuestionItem>> {
                // The first argument is the inverse of refresh, the same inversion used by
                // deleteQuestions and getLastTimestamp, so reads, deletes and cursors all address
                // the same list.
                return f3Database.interestQuestionsDao()
                        .getQuestions(
                                !refresh,
                                userId.get(),
                                timeProvider.getTimeMillis()
                        )
            }

            // The shouldFetch flag becomes savePage's append argument, so a fetched first page
            // first clears the picked list.
            override fun saveCallResult(result: QuestionsPageWithFeed) =
                    savePage(
                            result,
                            refresh,
                            shouldFetch
                    )

            // Decided by the caller's flag alone; the cached list is not inspected.
            override fun shouldFetch(list: List<InterestQuestionItem>) = shouldFetch

        }.asLiveData()

        resultLiveData.addSource(source) { resultLiveData.setValue(it) }

        this.currentSource = source
    }

    private fun savePage(feed: QuestionsPageWithFeed, refresh: Boolean, append: Boolean) {
        val interestGroups = mutableMapOf<String, InterestGroupEntity>()
        val questionGroups = mutableListOf<QuestionInterestGroupEntity>()
        val profiles = mutableMapOf<String, BasicProfileEntity>()

        // Each question also yields one link row per interest group, whose index i records the
        // group's order within that question.
        val questions = feed.data.map { question ->
            question.interestGroups?.forEachIndexed { i, group ->
                questionGroups.add(
                        QuestionInterestGroupEntity(
                                question.questionId,
                                group.interestGroupId,
                                i
                        )
                )
                // A group shared by several questions becomes one entity; later occurrences reuse
                // the first.
                interestGroups.getOrPutWithKey(group.interestGroupId) {
                    InterestGroupEntity.from(group)
                }
            }
            // Profiles are deduplicated by user id the same way, so an author of many questions is
            // inserted once.
            question.basicProfile?.let { profile ->
                profiles.getOrPutWithKey(profile.userId) { BasicProfileEntity.from(profile) }
            }
            QuestionEntity.from(question)
        }

        // All deletes and inserts share one transaction, so the page is committed as a whole or
        // not at all.
        f3Database.withTransaction(false) { db ->
            if (append) {
                // For example, loadQuestions(refresh = true, shouldFetch = true) deletes the list
                // addressed by false before the new rows go in.
                db.interestQuestionsDao().deleteQuestions(!refresh)
            }

            db.questionsDao().insertQuestions(questions)

            // the flag decides which of the two question lists gets the ids
            if (refresh) {
                db.interestQuestionsDao().insertInterestQuestionIds(questions.map { InterestQuestionIdEntity(it.id) })
            } else {
                db.interestQuestionsDao().insertOtherInterestQuestionIds(questions.map { OtherInterestQuestionIdEntity(it.id) })
            }

            db.interestGroupsDao().insertInterestGroups(
                    interestGroups.values.toList()
            )

            db.interestQuestionsDao().insertQuestionInterestGroups(
                    questionGroups
            )

            f3Database.basicProfilesDao().insertProfiles(
                    profiles.values.toList()
            )
        }
    }

    private fun savePageRx(feed: QuestionsPageWithFeed): io.reactivex.rxjava3.core.Completable =
            io.reactivex.rxjava3.core.Completable.fromAction { savePageSync(this, feed) }

    private fun savePageSync(repo: InterestQuestionsRepo, page: QuestionsPageWithFeed) {
        // Paged saves always pass false for append, so rows already stored stay and the new page
        // is added to them.
        repo.savePage(page, refreshing!!, false)
    }

    override fun loadNextPage(query: String?): LiveData<Resource<Boolean>> {
        // savePageResult emits true only for a full page: 25 questions give true, 24 give false.
        // Because hasNextPage is always true, paging stops only on that flag.
        val pager = object : TimestampPager<QuestionsPageWithFeed>() {
            override fun loadCursor(): Single<Long> =
                    Single.fromCallable {
                        // Reads the oldest-known timestamp of the list in use when the Single is
                        // subscribed, not when the pager is built.
                        f3Database.interestQuestionsDao().getLastTimestamp(
                                !refreshing!!,
                                timeProvider.getTimeMillis()
                        )
                    }

            override fun createPageCall(beforeTime: Long) =
                    apiFunctions.getInterestQuestions(
                            refreshing!!, 25, beforeTime = beforeTime, query = this@InterestQuestionsRepo.query
                    )

            // a full page means more questions may follow
            override fun savePageResult(result: QuestionsPageWithFeed) =
                    savePageRx(result)
                            .andThen(Single.just(result.data.size == 25))

            override fun hasNextPage(beforeTime: Long) = true

        }

        pager.loadNext()

        // Returned at once; it reports the progress of the load that loadNext started.
        return pager.status()
    }
}
