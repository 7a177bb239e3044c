/*
 * Drives a nearby question feed whose results are read from nearbyQuestionsRepo. setNearbyEnabled
 * passes that repository to setRepo and then refreshes it with the flag. dismissQuestion deletes a
 * question and reports true or an error with false data in a new LiveData per call. fetchNearby
 * returns the setLocation Completable without subscribing to it.
 */
package cool.f3.ui.feed.sections.nearby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.data.api.ApiFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.repo.NearbyQuestionsRepo

import fj.QuestionsFeedViewModel

import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import io.reactivex.rxjava3.functions.Consumer

import yf.NearbyQuestion

import cool.app.vo.Resource

class NearbyFeedFragmentViewModel @Inject constructor() : QuestionsFeedViewModel<NearbyQuestion>() {
    @Inject
    lateinit var nearbyQuestionsRepo: NearbyQuestionsRepo

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    fun setNearbyEnabled(enabled: Boolean) {
        // setRepo is called before refresh on every toggle, both when enabling and when disabling.
        setRepo(nearbyQuestionsRepo)
        nearbyQuestionsRepo.refresh(enabled)
    }

    fun dismissQuestion(questionId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()

        val disposable = questionsFunctions.deleteQuestion(
                questionId
        )
                .F(
                        Schedulers.io()
                )
                .w(
                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                )
                .D(
                        { postTrue(result) },
                        NearbyBooleanErrorConsumer(
                                result
                        )
                )
        addDisposable(
                disposable
        )

        return result
    }

    override val results: LiveData<Resource<List<NearbyQuestion>>>
        get() = nearbyQuestionsRepo.results

    private fun postTrue(result: MutableLiveData<Resource<Boolean>>) {
        result.setValue(Resource.success(true))
    }

    /**
     * Nothing is sent until the caller subscribes, and this subscription is not passed to
     * addDisposable, so the caller chooses the threads and owns disposal.
     */
    fun fetchNearby(lat: Double, lng: Double): io.reactivex.rxjava3.core.Completable {
        return apiFunctions.setLocation(lat, lng)
    }

    private class NearbyBooleanErrorConsumer(private val result: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Failures are stored as an error with false data, matching the Boolean type of the
            // success value.
            result.setValue(Resource.error(throwable, false))
        }
    }
}
