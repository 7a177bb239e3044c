/*
 * Fetches further reaction pages for a parent answer and reports whether more may follow. The
 * stored reaction count is read first, and only when it reaches 25 is the API asked for the next
 * 25, with the count passed as the position. The page is saved through answersFunctions, and the
 * result becomes true when the page size is a multiple of 25. The chain runs on the IO scheduler
 * and posts into a LiveData that starts in loading state.
 */
package cool.f3.ui.answer.reaction.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.ui.answer.paging.AnswersPagingViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class ReactionsViewModel @Inject constructor(): AnswersPagingViewModel() {
    private class FullPagePredicate: Predicate<Int> {

        /**
         * Example: 30 stored passes and 30 is sent as the position; 24 stored fails, becomes -1
         * and yields false.
         */
        override fun test(t: Int): Boolean = t >= 25
    }

    private class AnswersPageMapper constructor(
            private val viewModel: ReactionsViewModel,
            private val parentAnswerId: String): Function<AnswersPage, SingleSource<out Boolean>> {

        private fun storePageAndCheckFull(parentAnswerId: String, response: AnswersPage): Boolean {
            viewModel.answersFunctions.saveAnswerPage(parentAnswerId = parentAnswerId, page = response)
            // Example: 25 answers gives 25 % 25 == 0, so true; 10 gives false. An empty page also
            // gives 0 and so true.
            return response.answers.size % 25 == 0
        }

        override fun apply(response: AnswersPage): Single<Boolean> {
            return Single.fromCallable {
                storePageAndCheckFull(parentAnswerId, response)
            }
        }
    }

    fun refreshAnswers(parentAnswerId: String) {
        answersRepo.refreshChildAnswers(parentAnswerId = parentAnswerId)
    }

    fun loadAndObserveHasMore(parentAnswerId: String): LiveData<Resource<Boolean>> {
        val data = MutableLiveData<Resource<Boolean>>()
        // setValue needs the main thread, so this method must be called from it; the later results
        // use postValue because they arrive on the IO scheduler.
        data.setValue(Resource.loading<Boolean>(null))

        // -1 marks that fewer than a full page is stored, so nothing more is fetched.
        val s = f3Database.answerLiveDao()
                .countAnswersRx(parentAnswerId)
                .filter(FullPagePredicate())
                .switchIfEmpty(Single.just(-1))
                .flatMap { lastPage ->
                    if (lastPage == -1) {
                        Single.just(false)
                    } else {
                        apiFunctions
                                .getAnswerReactions(parentAnswerId, lastPage, 25)
                                .flatMap(AnswersPageMapper(this, parentAnswerId))
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    data.postValue(Resource.success(it))
                }, {
                    data.postValue(Resource.error(it, null))
                })
        // Registering the subscription ties it to the view model, so it can be disposed along with
        // it.
        addDisposable(s)

        return data
    }
}
