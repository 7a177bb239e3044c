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
import cool.app.db.pojo.Question2
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import cool.app.utils.PreferenceHolder
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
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

    private val questionsLiveData = MediatorLiveData<Resource<List<Question2>>>()

    public override fun fetchData(tag: String?): LiveData<Resource<Boolean>> {
        val loader = object : PageLoader<QuestionsPageWithFeed>() {

            // Asks for 25 items per page. The size check in saveResult and the modulus in
            // isPageLoadable assume this same number.
            override fun loadPage(page: Int): Single<QuestionsPageWithFeed> = apiFunctions.getQuestions(page, 25)
            // The stored question count is taken against the server clock from timeProvider, not
            // the device clock.
            override val pageCount: Single<Int> get() = Single.fromCallable { f3Database.pendingQuestionDao().countById(timeProvider.getServerTimeMillis()) }
            // Only multiples of 25 pass: pages 0, 25 and 50 are loadable, 30 is not.
            override fun isPageLoadable(page: Int): Boolean = page % 25 == 0
            public override fun saveResult(dataPage: QuestionsPageWithFeed): Single<Boolean> {
                // A full page means there may be more to load
                return questionsFunctions.saveQuestionsPageCompletable(dataPage).andThen(Single.just(dataPage.data.size == 25))
            }
        }

        loader.loadPages()
        return loader.result
    }

    companion object {
    }
}
