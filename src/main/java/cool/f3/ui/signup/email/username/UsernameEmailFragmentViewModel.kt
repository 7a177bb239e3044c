/*
 * Validates a username as the user types and, separately, runs the e-mail sign-up chain.
 * checkUsername pushes each text into a subject that is built once, and its pipeline posts
 * loading, waits for a 500 ms pause, checks length and format locally and only then asks the
 * server. The outcome is published through usernameSubjectLiveData. register returns a fresh
 * LiveData per call and runs sign-up, referral upload, consents, sync and a final check in strict
 * order, each step starting only after the previous one completes.
 */
package cool.f3.ui.signup.email.username

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import availability.AvailabilityState as UsernameAvailability
import cool.f3.ui.common.BaseViewModel as DisposableViewModel
import cool.app.F3Functions
import cool.f3.api.rest.model.v1.Availability
import cool.f3.data.api.ApiFunctions
import cool.f3.data.pymk.PymkFunctions
import cool.f3.db.F3Database
import cool.f3.ui.signup.email.EmailRegisterInfo
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import com.f2prateek.rx.preferences3.Preference
import cool.app.vo.Resource

/**
 * ViewModel that checks the availability of a username and registers the user with e-mail.
 */
class UsernameEmailFragmentViewModel @Inject constructor() : DisposableViewModel() {
    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>

    @Inject
    lateinit var f3Functions: F3Functions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("referralData")
    lateinit var referralData: Preference<String>

    @Inject
    lateinit var pymkFunctions: PymkFunctions

    /**
     * Accepts 1 to 20 characters drawn from letters, digits, dot, underscore and plus, so a
     * 21-character name passes the length checks below and then fails here with WRONG_FORMAT.
     */
    private val usernamePattern: Pattern = Pattern.compile("[a-zA-Z0-9\\._\\+]{1,20}")
    /**
     * Stays null until the first checkUsername call, after which getUsernameSubject keeps
     * returning the same subject and its single subscription.
     */
    private var usernameSubject: PublishSubject<String>? = null
    private val availabilityLiveData: MutableLiveData<Resource<UsernameAvailability>> = MutableLiveData()

    val usernameSubjectLiveData: LiveData<Resource<UsernameAvailability>>
        get() = availabilityLiveData

    @SuppressLint("CheckResult")
    private fun getUsernameSubject(): PublishSubject<String> {
        usernameSubject?.let {
            // Subject has already been created, return it
            return it
        }

        val subject = PublishSubject.create<String>()
        usernameSubject = subject

        // Loading is posted for every keystroke before the debounce, so progress shows even for
        // values that are later dropped. After the debounce, switchMap discards a server check
        // still in flight when a newer value arrives.
        subject
                .doOnNext {
                    availabilityLiveData.postValue(Resource.loading(null))
                }
                .debounce(500, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .switchMap f@{ value ->
                    when {
                        // The order of checks decides the state: "" gives EMPTY, "a" gives
                        // TOO_SHORT before the pattern is tried, "ab!" gives WRONG_FORMAT, and
                        // only a value such as "abc" reaches the server.
                        value.isEmpty() -> return@f Observable.just(UsernameAvailability.EMPTY)
                        value.length < 2 -> return@f Observable.just(UsernameAvailability.TOO_SHORT)
                        !usernamePattern.matcher(value).matches() -> return@f Observable.just(UsernameAvailability.WRONG_FORMAT)
                        else -> {
                            return@f f3Functions.checkUsername(value).toObservable()
                                    .map(AvailabilityMapper)
                                    .onErrorResumeNext {
                                        // The error is reported here and the stream goes on with an empty result
                                        availabilityLiveData.postValue(Resource.error(it, UsernameAvailability.NOT_AVAILABLE))
                                        // Because nothing is emitted for this value, the success
                                        // handler below never overwrites the error Resource posted
                                        // just above.
                                        Observable.empty<UsernameAvailability>()
                                    }
                        }
                    }
                }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // This runs on the main thread after observeOn, so setValue can be used here,
                    // while the earlier steps run on other threads and use postValue.
                    availabilityLiveData.setValue(Resource.success(it))
                }, IgnoreErrorConsumer)

        return subject
    }

    fun checkUsername(username: String) {
        getUsernameSubject().onNext(username)
    }

    /**
     * Each call builds its own LiveData and subscription. The LiveData starts as loading(false)
     * and ends either as success carrying the Boolean emitted by the last step or as error with
     * null data.
     */
    fun register(username: String, regInfo: EmailRegisterInfo): LiveData<Resource<Boolean>> {
        val regEmailLiveData = MutableLiveData<Resource<Boolean>>()
        regEmailLiveData.setValue(Resource.loading(false))
        // If any step fails, every later step is skipped and RegisterErrorConsumer receives that
        // error.
        val emailDisposable = this.f3Functions.signUp(regInfo.email, regInfo.password, regInfo.birthday, regInfo.genderName, username)
                .andThen(referralData.asObservable().first("").flatMapCompletable { data ->
                    if (data.isBlank()) {
                        io.reactivex.rxjava3.core.Completable.complete()
                    } else {
                        this.apiFunctions.sendReferralData(data)
                                .andThen(io.reactivex.rxjava3.core.Completable.fromAction { this.referralData.set("") })
                    }
                })
                .andThen(this.authToken.asObservable().first("").flatMapCompletable f@{ _ ->
                    return@f this.apiFunctions.sendConsents(regInfo.hasTermsConsent, regInfo.hasLocationConsent, regInfo.hasMarketingConsent, regInfo.isAdult())
                })
                .andThen(this.f3Functions.syncAll())
                .andThen(this.pymkFunctions.fetchSignUpCheck())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RegisterSuccessConsumer(regEmailLiveData),
                        RegisterErrorConsumer(regEmailLiveData))
        addDisposable(emailDisposable)
        return regEmailLiveData
    }

    private class RegisterSuccessConsumer(private val result: MutableLiveData<Resource<Boolean>>) : io.reactivex.rxjava3.functions.Consumer<Boolean> {
        override fun accept(any: Boolean) {
            result.setValue(Resource.success(any))
        }
    }

    private class RegisterErrorConsumer(private val result: MutableLiveData<Resource<Boolean>>) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            result.setValue(Resource.error(throwable, null))
        }
    }

    /**
     * Serves the username pipeline, whose server errors are already turned into error Resources
     * inside the switchMap step.
     */
    private object IgnoreErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // do nothing
        }
    }

    private object AvailabilityMapper : Function<Availability, UsernameAvailability> {
        override fun apply(t: Availability): UsernameAvailability {
            return if (t.isAvailable) UsernameAvailability.AVAILABLE else UsernameAvailability.NOT_AVAILABLE
        }
    }
}
