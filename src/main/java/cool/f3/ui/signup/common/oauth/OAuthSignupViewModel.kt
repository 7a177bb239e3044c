/*
 * Runs social signup as one RxJava chain on the io scheduler and reports loading, success or error
 * through LiveData set on the main thread. The steps run in order: provider-specific signup,
 * consents and name, a full sync, referral upload, a database lookup by the stored user id, then
 * the new-user check. The first error skips every later step and emits Resource.error. Injected
 * preferences supply the auth token, referral data and user id that the chain reads between steps.
 */
package cool.f3.ui.signup.common.oauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3Functions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.pymk.PymkFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.FullProfile
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class OAuthSignupViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    @Named("authToken") lateinit var authToken: Preference<String>
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var f3Functions: F3Functions
    @Inject
    lateinit var pymkFunctions: PymkFunctions
    @Inject @Named("referralData")
    lateinit var referralData: Preference<String>
    @Inject @Named("userId")
    lateinit var userId: Preference<String>


    fun register(regInfo: SocialSignUpInfo): LiveData<Resource<SignupResult>> {
        val result = MutableLiveData<Resource<SignupResult>>()
        // The caller sees loading before any work is subscribed.
        result.setValue(Resource.loading(null))

        // The filter turns a blank referral into an empty Maybe, so sendReferralData is skipped.
        // The completable still completes on either path, and doOnComplete then clears the stored
        // referral. The profile comes from the first emission of findChatRx for the stored user
        // id.
        val disposable = createSignupCompletable(regInfo)
            .andThen(authToken.asObservable().first("").flatMapCompletable {
                apiFunctions.sendConsents(regInfo.hasTermsConsent, regInfo.hasLocationConsent, regInfo.hasMarketingConsent, regInfo.isAdult())
                    .andThen(apiFunctions.updateName(regInfo.name))
            })
            .andThen(f3Functions.syncAll())
            .andThen(referralData.asObservable().firstOrError().filter(NotBlankPredicate).flatMapCompletable(apiFunctions::sendReferralData).doOnComplete { clearReferralData() })
            .andThen(Single.fromCallable(::getUserIdValue).flatMap { id -> f3Database.chatDao().findChatRx(id).firstOrError() })
            .flatMap { profile ->
                pymkFunctions.fetchSignUpCheck().map { newUser ->
                    SignupResult(profile, newUser)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result.setValue(Resource.success(it)) },
                { result.setValue(Resource.error(it, null)) }
            )

        // Handed to addDisposable so the running chain is tied to the view model.
        addDisposable(disposable)

        return result
    }

    private fun clearReferralData() {
        // Cleared after the referral step so the same data is not sent on a later signup.
        referralData.set("")
    }

    /**
     * The `when` covers every provider, so adding one forces a new branch here. HUAWEI passes the
     * password, TWITTER the OAuth secret as password.
     */
    private fun createSignupCompletable(info: SocialSignUpInfo): Completable = with(info) {
        when (provider) {
            SocialSignUpInfo.AuthProvider.VKONTAKTE -> f3Functions.signUpWithHuaweiToken(accessToken, birthday, genderName)
            SocialSignUpInfo.AuthProvider.GOOGLE -> f3Functions.signUpWithSocialToken(accessToken, birthday, genderName)
            SocialSignUpInfo.AuthProvider.FACEBOOK -> f3Functions.signUpWithAccessToken(accessToken, birthday, genderName)
            SocialSignUpInfo.AuthProvider.HUAWEI -> f3Functions.signUpWithIdToken(accessToken, password, birthday, genderName)
            SocialSignUpInfo.AuthProvider.TWITTER -> f3Functions.signUpWithTwitter(accessToken, password, birthday, genderName)
            SocialSignUpInfo.AuthProvider.SNAPCHAT -> f3Functions.signUpWithSnapchat(accessToken, birthday, genderName)
        }
    }

    /**
     * Read through fromCallable at that point in the chain, so the id stored by the earlier signup
     * steps is the one looked up.
     */
    private fun getUserIdValue() = userId.get()

    /**
     * The profile is kept private. Callers get only isNewUser, which comes from fetchSignUpCheck.
     */
    class SignupResult(private val profile: FullProfile, private val newUser: Boolean) {
        fun isNewUser() = newUser
    }

    private object NotBlankPredicate : Predicate<String> {
        /**
         * Whitespace-only referral data counts as blank and is filtered out.
         */
        override fun test(t: String) = t.isNotBlank()
    }
}
