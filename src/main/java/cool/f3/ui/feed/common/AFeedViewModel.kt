package cool.f3.ui.feed.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.db.pojo.AnswerView2
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.Answers
import cool.f3.data.answers.AnswersFunctions
import cool.f3.db.pojo.Answer3
import cool.f3.repo.AnswerViewsRepo
import cool.f3.repo.NetworkBoundResource
import cool.f3.repo.ReactionsRepo
import cool.f3.ui.answer.common.AAnswersViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * View model of a feed page: the answers of one feed (a user's answers, keyed by the feed id),
 * as the database holds them, refreshed from the server when the page opens.
 */
open class AFeedViewModel @Inject constructor() : AAnswersViewModel() {

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    @Inject
    lateinit var answerViewsRepo: AnswerViewsRepo

    @Inject
    lateinit var reactionsRepo: ReactionsRepo

    fun loadFeedAnswers(feedId: String): LiveData<Resource<List<Answer3>>> =
            object : NetworkBoundResource<List<Answer3>, Answers>() {
                override fun createCall(): Single<Answers> = apiFunctions.answersForFeed(feedId)

                override fun loadFromDb(): LiveData<List<Answer3>> =
                        f3Database.answerLiveDao().getFeedAnswersLive(feedId)

                override fun saveCallResult(request: Answers) {
                    answersFunctions.saveFeedAnswers(feedId, request, true)
                }

                override fun shouldFetch(data: List<Answer3>?): Boolean = true
            }.result

    /** Who viewed the answer (refreshed from the server). */
    fun loadViewers(answerId: String): LiveData<Resource<List<AnswerView2>>> {
        answerViewsRepo.observeViews(answerId, true)
        return answerViewsRepo.mediator
    }

    /** The replies (reaction answers) to the answer (refreshed from the server). */
    fun loadReplies(answerId: String): LiveData<Resource<List<Answer3>>> {
        reactionsRepo.load(answerId, true)
        return reactionsRepo.getResults()
    }

    /**
     * Deletes one of the current user's answers: a local one (still uploading) with its pending
     * upload, a posted one on the server and then in the database.
     */
    fun deleteAnswer(answer: Answer3): LiveData<Resource<Unit>> = execute(
            if (answer.isLocal) {
                answersFunctions.deleteAnswerWithUploads(answer.id)
            } else {
                apiFunctions.deleteAnswer(answer.id)
                        .andThen(Completable.fromAction { f3Database.answerLiveDao().deleteAnswer(answer.id) })
            })

    /** Takes the answer off the user's highlights (AnswersFunctions.deleteAnswer does that). */
    fun removeHighlight(answer: Answer3): LiveData<Resource<Unit>> = execute(answersFunctions.deleteAnswer(answer.id))

    private fun execute(command: Completable): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>(Resource.loading(null))
        addDisposable(command
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = Resource.success(Unit) }, { result.value = Resource.error(it, null) }))
        return result
    }
}
