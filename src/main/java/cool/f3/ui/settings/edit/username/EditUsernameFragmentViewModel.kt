/*
 * Checks username availability as the user types and saves a new username. Each typed name goes
 * through a lazily created subject that posts loading at once and waits 600 ms. It then checks
 * length, format and equality with the stored username locally, calls checkUsername only when
 * those pass, and publishes the outcome to one shared LiveData. Saving calls changeUsername and
 * then syncAll, and reports through its own fresh LiveData.
 */
package cool.f3.ui.settings.edit.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import availability.AvailabilityState
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named

class EditUsernameFragmentViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Allows 1 to 20 letters, digits, dots, underscores or plus signs, and with the length check
     * below the effective minimum is 2.
     */
    private val usernamePattern = Pattern.compile("[a-zA-Z0-9\\._\\+]{1,20}")

    private val result = MutableLiveData<Resource<AvailabilityState>>()
    private var usernameSubject: PublishSubject<String>? = null

    @Inject @Named("userUsername")
    lateinit var currentUsername: Preference<String>
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Functions: F3Functions

    // Lazily builds the subject whose emissions drive the username availability check
    private fun getOrCreateSubject(): PublishSubject<String> {
        // The first call creates, stores and subscribes the subject, and later calls reuse it.
        return usernameSubject ?: PublishSubject.create<String>().apply {
            usernameSubject = this
            // Loading is posted for every keystroke before the debounce, so progress shows during
            // the 600 ms wait.
            addDisposable(this.doOnNext {
                result.postValue(
                    Resource.loading(null)
                )
            }
                    .debounce(600, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .switchMap { username ->
                        when {
                            // switchMap drops a pending check when a newer name arrives. For
                            // example, "a" gives TOO_SHORT, "a b" gives WRONG_FORMAT because of
                            // the space, and the current username gives AVAILABLE without a call.
                            username.isEmpty() -> Observable.just(AvailabilityState.EMPTY)
                            username.length < 2 -> Observable.just(AvailabilityState.TOO_SHORT)
                            !usernamePattern.matcher(username).matches() -> Observable.just(AvailabilityState.WRONG_FORMAT)
                            username == currentUsername.get() -> Observable.just(AvailabilityState.AVAILABLE)
                            else -> f3Functions.checkUsername(username)
                                .toObservable().map { response ->
                                    if (response.isAvailable) AvailabilityState.AVAILABLE else AvailabilityState.NOT_AVAILABLE
                                }
                                .onErrorResumeNext { throwable ->
                                    result.postValue(Resource.error(throwable, AvailabilityState.NOT_AVAILABLE))
                                    // Ending this inner stream empty keeps the outer chain alive,
                                    // so later names are still checked after a failed call.
                                    Observable.empty()
                                }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state ->
                        result.setValue(Resource.success(state))
                    }, { throwable ->
                        result.setValue(Resource.error(throwable, AvailabilityState.NOT_AVAILABLE))
                    }))
        }
    }

    fun updateUsername(username: String): LiveData<Resource<Unit>> {
        // Each call returns its own LiveData, which starts in the loading state.
        val result = MutableLiveData<Resource<Unit>>()
        result.setValue(Resource.loading(Unit))

        // syncAll starts only after changeUsername completes, and an error from either step yields
        // an error resource.
        val disposable = apiFunctions.changeUsername(username)
            .andThen(f3Functions.syncAll())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.setValue(Resource.success(Unit))
            }, {
                result.setValue(Resource.error(it, Unit))
            })

        addDisposable(disposable)

        return result
    }

    fun onUsernameChanged(username: String) {
        getOrCreateSubject().onNext(username)
    }

    fun getResult(): LiveData<Resource<AvailabilityState>> = result
}
