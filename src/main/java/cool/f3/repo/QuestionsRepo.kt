/*
 * Keeps the inbox's pending questions in one LiveData that two fetch paths update. setRefreshing
 * asks again for the first page of 25 on an io thread and stores it with the flag true. It then
 * reads back the questions still pending at the server's current time and sets them on the main
 * thread. fetchData hands a PageLoader that fetches further pages, stores each one and posts the
 * list read back. Because the class is a singleton, every caller shares the same list.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.questions.QuestionsRateLimiter
import cool.f3.db.F3Database
import cool.f3.db.entities.Question
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.utils.PreferenceHolder
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class QuestionsRepo @Inject constructor() : PagedRepository() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject lateinit var f3Database: F3Database

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject @QuestionsRateLimiter lateinit var questionsRateLimiter: PreferenceHolder

    @Inject lateinit var timeProvider: ServerTimeProvider

    @Inject @Named("userId") lateinit var userId: Preference<String>

    /**
     * No sources are added; it is written directly, by setValue from setRefreshing on the main
     * thread and by postValue from saveResult on whatever thread the save completes on.
     */
    private val questionsLiveData = MediatorLiveData<Resource<List<Question>>>()

    public override fun fetchData(tag: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<QuestionsPageWithFeed>() {

            override fun loadPage(page: Int): Single<QuestionsPageWithFeed> = apiFunctions.getQuestions(page, 25)
            // fromCallable defers the query until subscription, so each run counts the pending
            // questions against the server time of that moment.
            override val pageCount: Single<Int> get() = Single.fromCallable { f3Database.pendingQuestionDao().countById(timeProvider.getServerTimeMillis()) }
            // True only for multiples of 25: 0, 25 and 50 pass, 37 does not.
            override fun isPageLoadable(page: Int): Boolean = page % 25 == 0
            public override fun saveResult(dataPage: QuestionsPageWithFeed): Single<Boolean> {
                // A full page means there may be more to load
                return questionsFunctions.saveQuestionsPageCompletable(dataPage)
                    .doOnComplete { questionsLiveData.postValue(Resource.success(storedQuestions())) }
                    .andThen(Single.just(dataPage.data.size == 25))
            }
        }

        loader.loadPages()
        return loader.result
    }

    /**
     * The inbox's questions: the stored ones once the server's first page is stored over them (on
     * the first call, then on each refresh).
     */
    fun getQuestions(): LiveData<Resource<List<Question>>> {
        // setRefreshing sets a loading value at once, so only the first call finds null and later
        // calls return the same LiveData without a fetch; since that assignment uses setValue,
        // this must run on the main thread.
        if (questionsLiveData.value == null) setRefreshing(true)
        return questionsLiveData
    }

    /**
     * A refresh fetches the first page again; the list keeps its rows while it loads.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) return
        // The last list is carried into the loading state, so a refresh over 10 shown questions
        // still shows those 10; the error branch keeps them the same way.
        questionsLiveData.value = Resource.loading(questionsLiveData.value?.data)
        apiFunctions.getQuestions(0, 25)
            .flatMapCompletable { questionsFunctions.saveQuestionsPageCompletable(it, true) }
            .andThen(Single.fromCallable { storedQuestions() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { questionsLiveData.value = Resource.success(it) },
                { questionsLiveData.value = Resource.error(it, questionsLiveData.value?.data) }
            )
    }

    private fun storedQuestions(): List<Question> =
        f3Database.pendingQuestionDao().getQuestions(timeProvider.getServerTimeMillis())

    companion object {
    }
}
