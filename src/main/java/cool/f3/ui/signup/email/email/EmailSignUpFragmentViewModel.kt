/*
 * Drives the email sign-up screen by running network checks and the registration flow on the IO
 * scheduler and reporting each outcome as a Resource in a fresh LiveData. Each public call first
 * emits a loading state, then one private consumer class maps the stream's success or error into
 * that LiveData on the main thread. Registration is one sequential Completable chain: account
 * creation, stored referral upload, consents and name, a full sync, then a sign-up check whose
 * Boolean becomes the final result. Subscriptions are handed to addDisposable.
 */
package cool.f3.ui.signup.email.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.pymk.PymkFunctions
import cool.f3.db.F3Database
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.Availability
import cool.f3.ui.common.PasswordValidator
import cool.f3.ui.signup.email.EmailRegisterInfo
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Named

class EmailSignUpFragmentViewModel @Inject constructor() : PasswordValidator() {

    /**
     * These lateinit fields are filled by injection after construction, so any public call made
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var f3Functions: F3Functions
    @Inject
    lateinit var pymkFunctions: PymkFunctions
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>
    @Inject @Named("referralData")
    lateinit var referralData: Preference<String>

    fun checkEmailAvailability(email: String): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        // setValue runs synchronously, so the caller must be on the main thread, and observers see
        // loading before any network result arrives.
        liveData.setValue(Resource.loading(false))
        addDisposable(apiFunctions.getEmailAvailability(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AvailabilityConsumer(liveData), AvailabilityErrorConsumer(liveData)))
        return liveData
    }

    /**
     * Every andThen step starts only after the previous one completes, and the first error skips
     * all later steps and goes to ErrorConsumer.
     */
    fun register(regInfo: EmailRegisterInfo): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        liveData.setValue(Resource.loading(false))

        addDisposable(f3Functions.signUp(regInfo.email, regInfo.password, regInfo.birthday, regInfo.genderName)
                .andThen(
                    // Send stored referral data, if any, and clear it afterwards
                    referralData.asObservable()
                        .first("")
                        .flatMapCompletable(object : Function<String, CompletableSource> {
                            private fun clearReferralData() {
                                // Resetting to the empty string makes the blank check below skip
                                // the upload on any later run.
                                referralData.set("")
                            }

                            override fun apply(data: String): CompletableSource {
                                // first("") yields "" if the preference emits nothing, so a
                                // missing or blank value skips the referral upload.
                                return if (data.isBlank()) {
                                    Completable.complete()
                                } else {
                                    // Clearing runs only after the upload completes, so a failed
                                    // upload leaves the stored data in place and fails the whole
                                    // chain.
                                    apiFunctions.sendReferralData(data)
                                        .andThen(Completable.fromAction {
                                            clearReferralData()
                                        })
                                }
                            }

                        })
                )
                .andThen(
                    authToken.asObservable()
                        .first("")
                        .flatMapCompletable(object : Function<String, CompletableSource> {
                            // The token's value is not read here; the step waits for its first
                            // emission, then sends consents followed by the name update.
                            override fun apply(data: String): CompletableSource {
                                return apiFunctions.sendConsents(
                                        regInfo.hasTermsConsent,
                                        regInfo.hasLocationConsent,
                                        regInfo.hasMarketingConsent,
                                        regInfo.isAdult()
                                    )
                                    .andThen(apiFunctions.updateName(regInfo.name))
                            }

                        })
                )
                .andThen(f3Functions.syncAll())
                .andThen(pymkFunctions.fetchSignUpCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanConsumer(liveData), ErrorConsumer(liveData)))

        // The LiveData is returned before the chain finishes, holding only the loading state until
        // a consumer writes the result.
        return liveData
    }

    private class AvailabilityConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Availability> {

        override fun accept(value: Availability) {
            // Success carries the server's isAvailable flag, for example false when the address is
            // already taken.
            liveData.setValue(Resource.success(value.isAvailable))
        }
    }

    private class AvailabilityErrorConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {

        override fun accept(value: Throwable) {
            // An availability failure keeps false as its data, while ErrorConsumer below passes
            // null.
            liveData.setValue(Resource.error(value, false))
        }
    }

    private class BooleanConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Boolean> {

        /**
         * The sign-up check says whether recommendations follow; RxJava never passes null here.
         */
        override fun accept(value: Boolean) {
            liveData.setValue(Resource.success(value))
        }
    }

    private class ErrorConsumer(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {

        override fun accept(value: Throwable) {
            // The error Resource carries null data rather than a Boolean.
            liveData.setValue(Resource.error(value, null))
        }
    }

}
