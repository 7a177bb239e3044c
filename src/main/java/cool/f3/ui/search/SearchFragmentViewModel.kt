/*
 * Backs a search view with one-shot requests and pass-throughs to NearbyRepo and PymkRepo. Each
 * request method creates its own LiveData, fills it from an Rx chain that starts on the io
 * scheduler, and registers the subscription with addDisposable. The refresh calls return nothing,
 * and their results arrive through the repositories' LiveData, which the getters hand out.
 */
package cool.f3.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.data.api.ApiFunctions
import cool.f3.data.nearby.NearbyFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.repo.NearbyRepo
import cool.f3.repo.PymkRepo
import viewmodel.RxViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import com.f2prateek.rx.preferences3.Preference
import common.Empty
import pymk.PymkSource
import entities.NearbyPerson
import entities.PymkPerson
import cool.app.vo.Resource

/**
 * Dependencies arrive by field injection after the empty constructor, so every lateinit field must
 * be injected before any method runs, or access throws.
 */
class SearchFragmentViewModel @Inject constructor() : RxViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var nearbyFunctions: NearbyFunctions

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var nearbyRepo: NearbyRepo

    @Inject
    lateinit var pymkRepo: PymkRepo

    @Inject
    lateinit var alertStateConnectFacebookBottomMenu: Preference<String>

    @Inject
    lateinit var redButtonDisabledUntilTime: Preference<Long>

    /**
     * Emits loading at once, then on success stores the returned disabled-until time in the
     * preference before marking success; both writes use value, which the main-thread observeOn
     * permits.
     */
    fun sendRedButtonPushed(): LiveData<Resource<Empty>> {
        val result = MutableLiveData<Resource<Empty>>()
        result.value = Resource.loading(Empty)
        val disposable = apiFunctions.pushRedButton()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .C({
                    redButtonDisabledUntilTime.set(it.redButtonDisabledUntilTime)
                    result.value = Resource.success(Empty)
                }, RedButtonErrorConsumer(result))
        addDisposable(disposable)
        return result
    }

    fun loadQuestionTopic(): LiveData<Resource<QuestionTopic>> {
        val result = MutableLiveData<Resource<QuestionTopic>>()
        result.value = Resource.loading(null)

        val disposable = apiFunctions.getQuestionTopic(true)
                .D(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .B(TopicSuccessConsumer(result), TopicErrorConsumer(result), { postNoSuchElementError(result) })
        addDisposable(disposable)
        return result
    }


    // Saves the fetched page and emits how many people it contained
    fun loadNextNearbyPage(offset: Int, limit: Int): LiveData<Int> {
        val result = MutableLiveData<Int>()

        // The callable saves the page on the io thread and yields data.size. There is no
        // main-thread hop, so the consumers use postValue. A page of 3 people posts 3, and a
        // failed request posts 0.
        val disposable = apiFunctions.getNearbyPeople(offset = offset, limit = limit)
                .q { Single.fromCallable { nearbyFunctions.saveNearbyPeople(it, false); it.data.size } }
                .subscribeOn(Schedulers.io())
                .C(NearbyCountConsumer(result), NearbyCountErrorConsumer(result))
        addDisposable(disposable)
        return result
    }

    /**
     * Reports a missing topic as an error with null data; it sets value, so it must run on the
     * main thread.
     */
    private fun postNoSuchElementError(result: MutableLiveData<Resource<QuestionTopic>>) {
        result.value = Resource.error(NoSuchElementException(), null)
    }

    fun markAlertSeen() {
        // Stores the fixed state string "seen" in the alert preference.
        alertStateConnectFacebookBottomMenu.set("seen")
    }

    fun setNearbyVisible(visible: Boolean) {
        nearbyRepo.refresh(visible)
    }

    fun getNearbyPeople(): LiveData<Resource<List<NearbyPerson>>> = nearbyRepo.results

    fun setPymkEnabled(enabled: Boolean) {
        pymkRepo.refresh(PymkSource.Origin.SEARCH, enabled)
    }

    fun getPymkList(): LiveData<Resource<List<PymkPerson>>> = pymkRepo.results

    /**
     * Returned unsubscribed and without schedulers, so the caller picks the threads and owns the
     * disposable.
     */
    fun updateLocation(latitude: Double, longitude: Double): io.reactivex.rxjava3.core.Completable = apiFunctions.updateLocation(latitude, longitude)

}
