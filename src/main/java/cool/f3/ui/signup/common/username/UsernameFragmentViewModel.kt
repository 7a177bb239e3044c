/*
 * Backs the username step of sign-up by checking typed usernames and running the full social
 * registration sequence. Typed names go through checkUsername into a subject that is created on
 * first use. Its stream debounces, validates locally and queries the server, then publishes to the
 * availability, loading and error LiveData fields. registerWithProvider chains sign-up, consents,
 * name update, sync, referral redemption and profile loading into one Rx sequence on the io
 * scheduler. It reports the outcome as a Resource in a new LiveData for each call, and both
 * subscriptions are handed to addDisposable.
 */
package cool.f3.ui.signup.common.username

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import availability.AvailabilityState
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3Functions
import cool.f3.api.rest.model.v1.Availability
import cool.f3.data.api.ApiFunctions
import cool.f3.data.friends.FriendsFunctions
import cool.f3.data.pymk.PymkFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.CachedFriend
import cool.app.db.pojo.FullProfile
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.app.utils.SingleEventLiveData
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named

class UsernameFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var pymkFunctions: PymkFunctions
    @Inject
    lateinit var friendsFunctions: FriendsFunctions
    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>
    @Inject @Named("userId")
    lateinit var userId: Preference<String>
    @Inject @Named("referralData")
    lateinit var referralData: Preference<String>

    @Inject
    lateinit var f3Functions: F3Functions
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Database: F3Database

    /**
     * Accepts 1 to 20 letters, digits, dots, underscores or plus signs; together with the length
     * checks in the stream, "a" is TOO_SHORT, while a 21-character name gets past the length check
     * and fails here as WRONG_FORMAT.
     */
    private val usernamePattern = Pattern.compile("[a-zA-Z0-9\\._\\+]{1,20}")

    val availability: MutableLiveData<AvailabilityState> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Written with postValue from the io thread when the server availability request fails.
     */
    val error: MutableLiveData<Throwable> = SingleEventLiveData()

    // Validates typed usernames locally and asks the server whether valid ones are free
    @SuppressLint("CheckResult")
    private fun subscribeToUsernameChanges() {
        // The subject is stored before the chain subscribes, so later checkUsername calls reuse
        // this one stream instead of building another.
        val usernames: PublishSubject<String> = PublishSubject.create()
        subject = usernames
        // loading turns true at once for every name pushed; debounce then waits for 600 ms with no
        // newer name, so typing "a" then "ab" quickly sends only "ab" onward.
        addDisposable(usernames.doOnNext { loading.postValue(true) }
            .debounce(600, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap {
                // switchMap drops the pending result for an earlier name once a newer one arrives,
                // so a slow reply for an old name cannot overwrite the state shown for the current
                // one.
                when {
                    it.isEmpty() -> Observable.just(AvailabilityState.EMPTY)
                    it.length < 2 -> Observable.just(AvailabilityState.TOO_SHORT)
                    !usernamePattern.matcher(it).matches() -> Observable.just(AvailabilityState.WRONG_FORMAT)
                    else -> {
                        // Only names that pass all three local checks reach the server.
                        f3Functions
                            .checkUsername(it)
                            .toObservable()
                            .map(::availabilityOf)
                            .onErrorResumeNext { t ->
                                loading.postValue(false)
                                error.postValue(t)
                                // Errors become an empty stream so the outer subscription stays
                                // alive for later names; since nothing reaches the subscriber,
                                // loading and error are set here instead.
                                Observable.empty()
                            }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread, so value is set directly; loading goes false whether
                // the state came from a local check or from the server.
                availability.value = it
                loading.value = false
            }) { })
    }

    /**
     * Null until the first checkUsername call creates the stream.
     */
    private var subject: PublishSubject<String>? = null

    private fun availabilityOf(available: Availability): AvailabilityState =
        if (available.isAvailable) {
            AvailabilityState.AVAILABLE
        } else {
            AvailabilityState.NOT_AVAILABLE
        }

    /**
     * Called for each text change; the first call builds the pipeline, and later calls only push
     * the name into it.
     */
    fun checkUsername(username: String) {
        if (subject == null) {
            subscribeToUsernameChanges()
        }
        subject?.onNext(username)
    }

    // Signs up with the social provider, stores consents, name and referral, then loads the new profile
    fun registerWithProvider(username: String, regInfo: SocialSignUpInfo): LiveData<Resource<ProfileState>> {
        // A new LiveData for each call, starting in loading so the caller sees progress before any
        // network work begins.
        val result = MutableLiveData<Resource<ProfileState>>()
        result.value = Resource.loading(null)
        val accessToken = regInfo.accessToken
        val password = regInfo.password
        val birthday = regInfo.birthday
        val birthdayText = regInfo.genderName
        // Each step starts only after the previous one completes; any failure skips the remaining
        // steps and ends in Resource.error.
        val disposable = when (regInfo.provider) {
            SocialSignUpInfo.AuthProvider.FACEBOOK -> f3Functions.signUpWithAccessToken(accessToken, birthday, birthdayText)
            SocialSignUpInfo.AuthProvider.GOOGLE -> f3Functions.signUpWithSocialToken(accessToken, birthday, birthdayText)
            SocialSignUpInfo.AuthProvider.VKONTAKTE -> f3Functions.signUpWithVkontakteToken(accessToken, birthday, birthdayText)
            // Only the Huawei and Twitter paths send the password (Twitter's OAuth secret).
            SocialSignUpInfo.AuthProvider.HUAWEI -> f3Functions.signUpWithIdToken(accessToken, password, birthday, birthdayText)
            SocialSignUpInfo.AuthProvider.TWITTER -> f3Functions.signUpWithTwitter(accessToken, password, birthday, birthdayText)
            SocialSignUpInfo.AuthProvider.SNAPCHAT -> f3Functions.signUpWithSnapchat(accessToken, birthday, birthdayText)
        }
            .andThen(authToken.asObservable().first("").flatMapCompletable {
                apiFunctions
                    .sendConsents(
                        termsOfUse = regInfo.hasTermsConsent,
                        privacyPolicy = regInfo.hasLocationConsent,
                        personalisedAds = regInfo.hasMarketingConsent,
                        thirdPartyAnalytics = regInfo.isAdult()
                    )
                    .andThen(apiFunctions.updateName(regInfo.name))
            })
            .andThen(f3Functions.syncAll())
            .andThen(referralData.asObservable().first("").flatMapCompletable {
                // A blank referral is skipped; otherwise the stored value is cleared only after
                // redemption completes, so a failed redemption leaves it stored.
                if (it.isBlank()) {
                    Completable.complete()
                } else {
                    apiFunctions.redeemReferral(it).andThen(Completable.fromAction { referralData.set("") })
                }
            })
            .andThen(
                Single.fromCallable { userId.get() }
                    .flatMap { f3Database.chatDao().findChatRx(it).firstOrError() }
                    .flatMap { pymkFunctions.fetchSignUpCheck().map { newAccount -> it to newAccount } }
                    .flatMap { (profile, newAcc) ->
                        when (regInfo.provider) {
                            // Facebook and VKontakte also fetch the first page of up to 25
                            // friends, save them and count them; the count is discarded and only
                            // the ProfileState is passed on.
                            SocialSignUpInfo.AuthProvider.FACEBOOK -> apiFunctions
                                .getFacebookFriends(accessToken, page = 0, limit = 25)
                                .flatMap { Single.fromCallable { friendsFunctions.saveFriends(it, CachedFriend.SocialNetwork.FACEBOOK) } }
                                .flatMap { friendsFunctions.countFriendsRx(CachedFriend.SocialNetwork.FACEBOOK) }
                                .map { ProfileState(profile, newAcc) }
                            SocialSignUpInfo.AuthProvider.VKONTAKTE -> apiFunctions
                                .getVkontakteFriends(accessToken, page = 0, limit = 25)
                                .flatMap { Single.fromCallable { friendsFunctions.saveFriends(it, CachedFriend.SocialNetwork.VKONTAKTE) } }
                                .flatMap { friendsFunctions.countFriendsRx(CachedFriend.SocialNetwork.VKONTAKTE) }
                                .map { ProfileState(profile, newAcc) }
                            SocialSignUpInfo.AuthProvider.GOOGLE,
                            SocialSignUpInfo.AuthProvider.TWITTER,
                            SocialSignUpInfo.AuthProvider.SNAPCHAT,
                            SocialSignUpInfo.AuthProvider.HUAWEI -> Single.just(ProfileState(profile, newAcc))
                        }
                    }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.value = Resource.success(it)

            }) {
                result.value = Resource.error(it, null)
            }

        addDisposable(disposable)

        return result
    }

    /**
     * Pairs the loaded profile with the newAccount flag returned by fetchSignUpCheck.
     */
    class ProfileState(val profile: FullProfile, val newAccount: Boolean)
}
