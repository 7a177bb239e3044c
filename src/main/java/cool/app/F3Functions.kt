/*
 * Wraps the app's login, sign-up and sync requests as RxJava Completables for callers to subscribe
 * to. Each login or sign-up sends a request through ApiFunctions with the current language tag.
 * handleNewAuth then passes the resulting NewAuth to UserFunctions. syncAll runs two independent
 * chains side by side. The user-data chain chooses a full or incremental fetch from lastSyncTime.
 * The configuration chain runs only when the last update is over two hours old or the call is
 * forced. Sync progress and the measured clock offset are written into the injected relays
 * syncState and serverTimeDelta.
 */
package cool.app

import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.Availability
import cool.f3.api.rest.model.v1.NewAuth
import cool.f3.data.background.BackgroundFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.device.DeviceFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.data.system.configuration.SystemConfigurationFunctions
import cool.f3.data.user.SyncStatus
import cool.f3.data.user.UserFunctions
import cool.app.utils.LocaleHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Groups authentication and synchronization functions
 */
@Singleton
class F3Functions @Inject constructor() {

    /**
     * The getter is evaluated on every access, so each request carries the default locale as it is
     * at call time, mapped through LocaleHelper to a supported language.
     */
    companion object {

        /**
         * Language of the default locale, as passed to the API
         */
        private val languageTag: String
            get() = LocaleHelper.toSupportedLanguage(Locale.getDefault())
    }

    /**
     * Read once per user sync: 0 selects a full profile fetch, and any other value is sent as the
     * starting point of an incremental sync.
     */
    @Inject @Named("lastSyncTime") lateinit var lastSyncTime: Preference<Long>
    @Inject lateinit var syncState: FilterRelay<SyncStatus>
    /**
     * This class only reads this timestamp, comparing it with the server time in
     * syncConfiguration; it is never written here.
     */
    @Inject @Named("lastConfigurationUpdateTime") lateinit var lastConfigurationUpdateTime: FilterRelay<Long>
    @Inject @Named("authToken") lateinit var authToken: Preference<String>
    @Inject lateinit var userFunctions: UserFunctions
    @Inject lateinit var apiFunctions: ApiFunctions
    @Inject lateinit var systemConfigurationFunctions: SystemConfigurationFunctions
    @Inject lateinit var backgroundFunctions: BackgroundFunctions
    @Inject lateinit var profileFunctions: ProfileFunctions
    /**
     * Holds local clock minus server clock in milliseconds and is refreshed after every successful
     * me or sync response.
     */
    @Inject @Named("serverTimeDelta") lateinit var serverTimeDelta: FilterRelay<Long>
    @Inject lateinit var timeProvider: ServerTimeProvider
    /**
     * Written by loginWithGoogle and loginWithHuawei before their login request is sent, so the
     * stored tokens stay set even if that login then fails.
     */
    @Inject @Named("googleAccessToken") lateinit var googleAccessToken: FilterRelay<String>
    @Inject @Named("huaweiAccessToken") lateinit var huaweiAccessToken: FilterRelay<String>
    @Inject @Named("huaweiIdToken") lateinit var huaweiIdToken: FilterRelay<String>
    @Inject lateinit var deviceFunctions: DeviceFunctions
    @Inject lateinit var abstractDeviceFunctions: AbstractDeviceFunctions


    /**
     * applyNewAuth runs only after the request succeeds; a request error bypasses it and reaches
     * the subscriber. The out projection accepts a Single of any NewAuth subtype.
     */
    private fun handleNewAuth(single: Single<out NewAuth>): Completable {
        return single.flatMapCompletable { userFunctions.applyNewAuth(it) }
    }

    /**
     * The current token is read once. If it is blank, the Maybe is empty, nothing is fetched and
     * SYNCING is never set, yet the chain completes, so doOnComplete still sets SYNCED.
     */
    private fun syncUserData(): Completable {
        return authToken.asObservable()
            .first("")
            .filter { it.isNotBlank() }
            .doOnSuccess { syncState.value = SyncStatus.SYNCING }
            .map { lastSyncTime.get() }
            .flatMapCompletable { lstTime ->
                when (lstTime) {
                    // A zero last-sync time means no earlier sync is recorded, so the full user
                    // data is fetched and applied through applyMeFull.
                    0L -> {
                        apiFunctions.me()
                            .doOnSuccess { serverTimeDelta.value = System.currentTimeMillis() - it.systemTime }
                            .flatMapCompletable { userFunctions.applyMeFull(it) }
                    }
                    else -> {
                        // Example: if the local clock reads 1,000,500 when a response with
                        // systemTime 1,000,000 arrives, serverTimeDelta becomes 500.
                        apiFunctions.sync(lstTime)
                            .doOnSuccess { serverTimeDelta.value = System.currentTimeMillis() - it.systemTime }
                            .flatMapCompletable { userFunctions.applySyncState(it) }
                    }
                }
            }
            .doOnComplete { syncState.value = SyncStatus.SYNCED }
            .doOnError { syncState.value = SyncStatus.ERROR }
    }

    /**
     * The threshold is 2 × 60 × 60 × 1000 = 7,200,000 ms. With a last update at 10,000,000, a
     * server time of 17,300,000 passes the check and 17,000,000 does not, unless force is true. A
     * filtered-out value leaves the Maybe empty, so the call completes without any request.
     */
    private fun syncConfiguration(force: Boolean): Completable {
        return Single.fromCallable(timeProvider::getServerTimeMillis)
            .filter { it > lastConfigurationUpdateTime.value + 2 * 60 * 60 * 1000 || force }
            .flatMapCompletable {
                // The steps run strictly in order: apply configuration, fetch and cache the
                // catalogue, then refresh user themes, share themes and zodiac signs. An error at
                // any step skips all later steps.
                apiFunctions.androidConfiguration()
                    .flatMapCompletable { systemConfigurationFunctions.applyAndroidConfigurationAsync(it) }
                    .andThen(apiFunctions.catalogue())
                    .flatMapCompletable { backgroundFunctions.cacheCatalogueCompletable(it) }
                    .andThen(profileFunctions.refreshUserThemes())
                    .andThen(profileFunctions.refreshShareThemes())
                    .andThen(profileFunctions.refreshZodiacSigns())
            }
    }

    /**
     * Syncs user data and, when outdated or forced, the system configuration
     */
    fun syncAll(force: Boolean = false): Completable {
        // The two chains are subscribed at the same time, not one after the other. The merged
        // Completable fails with the first error and disposes the other chain; otherwise it
        // completes when both do.
        return Completable.mergeArray(syncUserData(), syncConfiguration(force))
    }

    /**
     * Retries a request up to 3 times when it fails for want of a connection; an answer from the
     * server (an HTTP error) passes on at once.
     */
    fun withRetry(): CompletableTransformer = CompletableTransformer { upstream ->
        upstream.retry(3) { it is IOException }
    }

    fun clearUserSession(): Completable {
        return userFunctions.logout()
    }

    fun deleteDevice(): Completable {
        return deviceFunctions.registerDevice()
    }

    /**
     * Login with email/password pair; activate reactivates a deactivated account (the reactivation screen's login).
     */
    fun loginWithEmail(email: String, password: String, activate: Boolean = false): Completable {
        // activate is forwarded unchanged to the login request; the language tag is the default
        // locale's value at call time.
        return handleNewAuth(apiFunctions.login(email, password, languageTag, activate))
    }

    /**
     * Login with Facebook access token
     */
    fun loginWithFacebook(accessToken: String, activate: Boolean = false): Completable {
        return handleNewAuth(apiFunctions.facebookLogin(accessToken, languageTag, activate))
    }

    /**
     * Login with Apple ID token
     */
    fun loginWithApple(accessToken: String, activate: Boolean = false): Completable {
        return handleNewAuth(apiFunctions.appleIdLogin(accessToken, languageTag, activate))
    }

    /**
     * Login with Microsoft access token
     */
    fun loginWithMicrosoft(accessToken: String, activate: Boolean = false): Completable {
        return handleNewAuth(apiFunctions.microsoftLogin(accessToken, languageTag, activate))
    }

    /**
     * Login with VKontakte access token
     */
    fun loginWithVkontakte(accessToken: String, activate: Boolean = false): Completable {
        return handleNewAuth(apiFunctions.vkontakteLogin(accessToken, languageTag, activate))
    }

    /**
     * Login with Twitter access token
     */
    fun loginWithTwitter(oauthToken: String, oauthSecret: String, activate: Boolean = false): Completable {
        return handleNewAuth(apiFunctions.twitterLogin(oauthToken, oauthSecret, languageTag, activate))
    }

    /**
     * Login with Instagram access token
     */
    fun loginWithInstagram(accessToken: String, activate: Boolean = false): Completable {
        return handleNewAuth(apiFunctions.instagramLogin(accessToken, languageTag, activate))
    }

    /**
     * Register user with email
     */
    fun registerWithEmail(email: String, password: String): Completable {
        return handleNewAuth(apiFunctions.login(email, password, languageTag))
    }

    /**
     * The one-time server auth code is first exchanged for an access token. Only that token, never
     * the code itself, is sent to the Google login endpoint.
     */
    fun loginWithGoogle(serverAuthCode: String): Completable {
        val single =
                apiFunctions.googleServerAuthCodeExchange(serverAuthCode)
                .map { it.accessToken }
                .flatMap {
                    // Stored as a side effect inside flatMap, before the login request is made.
                    googleAccessToken.value = it
                    apiFunctions.googleLogin(it, languageTag)
                }

        return handleNewAuth(single)
    }

    fun loginWithHuawei(serverAuthCode: String): Completable {
        val single = apiFunctions.huaweiServerAuthCodeExchange(serverAuthCode)
                .flatMap {
                    // Both the access token and the ID token from the exchange are stored, but
                    // only the access token is sent to the login request.
                    huaweiAccessToken.value = it.accessToken
                    huaweiIdToken.value = it.idToken
                    apiFunctions.huaweiLogin(it.accessToken, languageTag)
                }
        return handleNewAuth(single)
    }

    fun loginWithOdnoklassniki(accessToken: String): Completable {
        return handleNewAuth(apiFunctions.odnoklassnikiLogin(accessToken, languageTag))
    }

    /**
     *  Check username
     */
    fun checkUsername(username: String): Single<Availability> = apiFunctions.availability(username)

    /**
     * Sign up with email/password
     */
    fun signUp(email: String, password: String, birthday: String, gender: String, username: String? = null): Completable {
        return handleNewAuth(apiFunctions.signUp(username, email, password, birthday, gender, languageTag))
    }

    fun signUpWithAccessToken(accessToken: String, birthday: String, gender: String): Completable {
        // The second argument passed here is null, while signUpWithSocialToken passes an empty
        // string in the same position.
        return handleNewAuth(apiFunctions.facebookSignup(accessToken, null, birthday, gender, languageTag))
    }

    fun signUpWithSocialToken(accessToken: String, birthday: String, gender: String): Completable {
        return handleNewAuth(apiFunctions.googleSignUp(accessToken, "", birthday, gender, languageTag))
    }

    fun signUpWithIdToken(accessToken: String, idToken: String, birthday: String, gender: String): Completable {
        return handleNewAuth(apiFunctions.f3Service.postUsersHuawei(accessToken, idToken, "", birthday, gender, languageTag))
    }

    fun signUpWithHuaweiToken(accessToken: String, birthday: String, gender: String): Completable {
        return handleNewAuth(apiFunctions.vkontakteSignUp(accessToken, null, birthday, gender, languageTag))
    }

    fun signUpWithVkontakteToken(accessToken: String, birthday: String, gender: String): Completable {
        return handleNewAuth(apiFunctions.f3Service.postUsersVKontakteV2(accessToken, null, birthday, gender, languageTag))
    }

    fun signUpWithTwitter(oauthToken: String, oauthSecret: String, birthday: String, gender: String): Completable {
        return handleNewAuth(apiFunctions.f3Service.postUsersTwitter(oauthToken, oauthSecret, null, birthday, gender, languageTag))
    }

    fun signUpWithSnapchat(accessToken: String, birthday: String, gender: String): Completable {
        return handleNewAuth(apiFunctions.f3Service.postUsersSnapchat(accessToken, null, birthday, gender, languageTag))
    }

    fun deleteUser(): Completable {
        return userFunctions.logoutWithDefaults()
    }

    fun deleteAccount(): Completable {
        return userFunctions.logout()
    }
}
