/*
 * Drives an interests question feed and an interest-group search by exposing the results of two
 * repositories and forwarding loads and searches to them. Suggestions and question dismissal each
 * create a new LiveData per call. That LiveData is fed by an Rx chain built on the io scheduler
 * and the Android main thread, whose subscription goes to addDisposable. The nested consumers
 * write success or error Resources into those LiveData instances; error Resources carry the
 * throwable.
 */
package cool.f3.ui.feed.sections.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.api.rest.model.v1.UserInterestGroups
import cool.f3.data.api.ApiFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.repo.InterestGroupsRepo
import cool.f3.repo.InterestQuestionsRepo

import fj.QuestionsFeedViewModel

import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import vf.InterestGroupItem

import yf.InterestQuestion

import cool.app.vo.Resource

class InterestsFeedFragmentViewModel @Inject constructor() : QuestionsFeedViewModel<InterestQuestion>() {
    @Inject
    lateinit var interestsQuestionsRepo: InterestQuestionsRepo

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    /**
     * Reads the repository's LiveData on every access and holds no copy, so observers see whatever
     * interestsQuestionsRepo publishes.
     */
    override val results: LiveData<Resource<List<InterestQuestion>>>
        get() = interestsQuestionsRepo.results

    val searchResults: LiveData<Resource<List<InterestGroupItem>>>
        get() = interestGroupsRepo.results

    fun loadQuestions(forced: Boolean, showFetchingInProgress: Boolean, query: String? = null) {
        // This repository is passed to setRepo on every load, before the load starts.
        setRepo(interestsQuestionsRepo)
        // The query defaults to null when the caller gives none.
        interestsQuestionsRepo.loadQuestions(forced, showFetchingInProgress, query)
    }

    /**
     * Unlike applyForFeatured, no loading value is set first, so the returned LiveData has no
     * value until the request finishes.
     */
    fun loadSuggestions(): LiveData<Resource<List<InterestGroupItem>>> {
        val result = MutableLiveData<Resource<List<InterestGroupItem>>>()

        // SuggestionsConsumer expects a List of InterestGroupItem, which SuggestionsMapper builds
        // from the UserInterestGroups response.
        val disposable = apiFunctions.getUserInterestGroups(true)
                .x(SuggestionsMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .C(
                        SuggestionsConsumer(
                                result
                        ),
                        SuggestionsErrorConsumer(
                                result
                        )
                )

        addDisposable(
                disposable
        )

        return result
    }

    /**
     * Success puts true into the result, and failure puts an error with false data, so the data is
     * a Boolean in both cases.
     */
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
                        InterestsBooleanErrorConsumer(
                                result
                        )
                )
        addDisposable(
                disposable
        )

        return result
    }

    /**
     * Uses setValue, which LiveData permits only on the main thread.
     */
    private fun postTrue(result: MutableLiveData<Resource<Boolean>>) {
        result.setValue(Resource.success(true))
    }

    /**
     * Returns nothing; matches arrive through searchResults.
     */
    fun searchGroups(searchTerm: String) {
        interestGroupsRepo.search(searchTerm)
    }

    private object SuggestionsMapper : Function<UserInterestGroups, List<InterestGroupItem>> {
        override fun apply(apiResponse: UserInterestGroups): List<InterestGroupItem> {
            // Maps each suggestion in order with InterestGroupItem.from; an empty suggestions list
            // gives an empty result.
            return apiResponse.suggestions.map { InterestGroupItem.from(it) }
        }
    }

    private class SuggestionsConsumer(private val result: MutableLiveData<Resource<List<InterestGroupItem>>>) : Consumer<List<InterestGroupItem>> {
        override fun accept(questions: List<InterestGroupItem>) {
            result.setValue(Resource.success(questions))
        }
    }

    private class SuggestionsErrorConsumer(private val result: MutableLiveData<Resource<List<InterestGroupItem>>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error carries null data, so a failed load holds no list.
            result.setValue(Resource.error(throwable, null))
        }
    }

    private class InterestsBooleanErrorConsumer(private val result: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error carries false data, so observers can read the data as "not dismissed".
            result.setValue(Resource.error(throwable, false))
        }
    }
}
