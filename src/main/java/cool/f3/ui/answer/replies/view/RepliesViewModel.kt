/*
 * Loads a question's replies: loadReplies asks the repository to refresh, while loadAnswers
 * fetches one more page of 25 only when at least 25 photos are stored locally. loadAnswers returns
 * a new LiveData that starts as loading and is later set to success, holding whether a further
 * page may exist, or to error. The Rx chain is subscribed on the io scheduler, so later updates
 * use postValue. Each subscription is handed to addDisposable.
 */
package cool.f3.ui.answer.replies.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.ui.answer.paging.AnswersPagingViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class RepliesViewModel @Inject constructor() : AnswersPagingViewModel() {
    fun loadReplies(questionId: String) {
        answersRepo.refreshQuestionAnswers(questionId)
    }

    fun loadAnswers(questionId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()

        // setValue is synchronous, so this first state is visible as soon as the LiveData is
        // returned.
        result.setValue(Resource.loading(null))

        // The next page is requested only when at least one full page is already stored
        val d = f3Database.photoDao()
                .countPhotosRx(questionId)
                .filter(FullPagePredicate)
                .switchIfEmpty(Single.just(-1))
                .flatMap { skip ->
                    if (skip == -1) {
                        // The sentinel -1 comes from switchIfEmpty when the filter dropped a count
                        // below 25; for example 10 stored photos give success(false) with no
                        // network call.
                        Single.just(false)
                    } else {
                        // The stored count is passed as skip; 25 stored asks for the answers after
                        // those 25.
                        apiFunctions.getQuestionAnswers(questionId, skip, 25)
                                .flatMap(PageMapper(this, questionId, skip))
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe(SuccessConsumer(result), ErrorConsumer(result))

        // The subscription is handed to addDisposable rather than kept by the caller.
        addDisposable(d)

        return result
    }

    private object FullPagePredicate : Predicate<Int> {
        override fun test(sum: Int): Boolean {
            return sum >= 25
        }
    }

    private class PageMapper(private val viewModel: RepliesViewModel, private val questionId: String, private val skip: Int) : Function<AnswersPage, SingleSource<out Boolean>> {
        override fun apply(answerPage: AnswersPage): SingleSource<out Boolean> {
            // fromCallable defers the save until the inner Single is subscribed, after the page
            // has arrived.
            return Single.fromCallable<Boolean> { this.savePageAndCheckForFullPage(questionId, answerPage, skip) }
        }

        private fun savePageAndCheckForFullPage(questionId: String, answerPage: AnswersPage, skip: Int): Boolean {
            viewModel.answersFunctions.saveQuestionAnswers(questionId, answerPage, skip, false)
            // 25 answers gives true and 10 gives false; an empty page also gives true, since 0 %
            // 25 is 0.
            return answerPage.answers.size % 25 == 0
        }
    }

    private class SuccessConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Boolean> {
        override fun accept(hasMore: Boolean) {
            liveData.postValue(Resource.success(hasMore))
        }
    }

    private class ErrorConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Errors carry no data, so observers see only the throwable.
            liveData.postValue(Resource.error(throwable, null))
        }
    }
}
