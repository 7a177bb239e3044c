/*
 * Holds two request paths. A debounced stream checks availability and feeds the shared
 * availability LiveData, and a one-shot update request reports through its own LiveData. Every
 * subscription is registered with addDisposable.
 */
package cool.f3.ui.settings.edit.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EditEmailFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var f3Functions: F3Functions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * Created on the first scheduleEmailCheck and kept, so the stream is subscribed only once.
     */
    private var emailSubject: PublishSubject<String>? = null

    private val availabilityResult = MutableLiveData<Resource<Boolean>>()
    val availability get(): LiveData<Resource<Boolean>> = availabilityResult

    /**
     * Calls updateEmail with retry and returns a fresh LiveData for each call: success(true), or
     * error with data false.
     */
    fun checkEmailAvailability(email: String): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()

        apiFunctions.updateEmail(email)
            .compose(f3Functions.withRetry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.value = Resource.success(true) }, { liveData.value = Resource.error(it, false) })
            .let { addDisposable(it) }

        return liveData
    }

    fun scheduleEmailCheck(email: String) {
        if (emailSubject == null) {
            emailSubject = PublishSubject.create()
            // Each input posts LOADING at once. Only the last input within 600 ms is checked: for
            // two addresses typed 300 ms apart, only the second is sent. switchMap drops a pending
            // request when a newer one starts. A failed request is posted as an error and
            // completes empty, so the stream stays alive.
            emailSubject!!
                .doOnNext { availabilityResult.postValue(Resource.loading(null)) }
                .debounce(600, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { apiFunctions.getEmailAvailability(it).toObservable().onErrorResumeNext { availabilityResult.postValue(Resource.error(it, null)); Observable.empty() } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success carries the server's isAvailable flag.
                    availabilityResult.value = Resource.success(it.isAvailable)
                }, {
                    availabilityResult.value = Resource.error(it, false)
                })
                .let { addDisposable(it) }
        }

        emailSubject!!.onNext(email)
    }
}
