/*
 * Runs the welcome screen's sign-in requests and turns each one into a LiveData of
 * Resource<UserState> for the UI to observe. Each login entry point hands a Completable from
 * f3Functions to observeLogin. observeLogin runs it on the io pool and reports back on the main
 * thread, ending in success or in an error tagged with a UserState. The injected fields are filled
 * by the injector after construction. restoreSession only checks the persisted authToken and
 * copies the current Facebook token into memory; it makes no network call.
 */
package cool.f3.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import com.facebook.AccessToken
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.F3Functions
import cool.app.InMemory
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.SingleEventLiveData
import cool.app.vo.Resource
import cool.app.vo.UserState
import errors.ApiErrorWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

class WelcomeFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    internal lateinit var f3Functions: F3Functions

    @Inject
    internal lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("authToken")
    internal lateinit var authToken: Preference<String>

    @Inject @Named("facebookAccessToken")
    @JvmSuppressWildcards
    internal lateinit var facebookAccessToken: InMemory<String>

    @Inject @Named("twitterOAuthToken")
    @JvmSuppressWildcards
    internal lateinit var twitterOAuthToken: InMemory<String>

    @Inject @Named("twitterOAuthSecret")
    @JvmSuppressWildcards
    internal lateinit var twitterOAuthSecret: InMemory<String>

    @Inject @Named("vKontakteAccessToken")
    @JvmSuppressWildcards
    internal lateinit var vKontakteAccessToken: InMemory<String>

    val errors = SingleEventLiveData<Throwable>()

    /**
     * Every call builds a fresh LiveData, so each login attempt has its own stream; callers must
     * observe the returned object, not a shared field.
     */
    private fun observeLogin(completable: Completable): LiveData<Resource<UserState>> {
        val result = MutableLiveData<Resource<UserState>>()
        // setValue requires the main thread, so observeLogin and the public login methods must be
        // called from it; the loading state is then already present when the caller starts
        // observing.
        result.setValue(Resource.loading(null))

        // subscribeOn puts the request and any retries added by withRetry on the io pool, and
        // observeOn brings both callbacks back to the main thread, which is what allows setValue
        // inside them.
        val disposable = completable
            .onErrorResumeNext { throwable -> Completable.error(throwable) }
            .compose(f3Functions.withRetry())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postLoggedIn(result) },
                { throwable ->
                    if (F3ErrorFunctions.isHttpError(throwable)) {
                        // The cast assumes isHttpError only accepts an HttpException; any other
                        // type would throw here, inside the error handler.
                        val error = f3ErrorFunctions.parseApiError(throwable as HttpException)
                        // A null parse result means the HTTP body gave no API error, so the raw
                        // throwable is reported with no user state.
                        if (error == null) {
                            result.setValue(Resource.error(throwable, null))
                        } else {
                            // Only three server codes map to a UserState, and they keep the parsed
                            // error inside ApiErrorWrapper. For example, NO_USER gives an error
                            // Resource with data NO_USER, which the UI can tell apart from a
                            // generic failure with null data.
                            when (error.errorCode) {
                                ErrorCode.USER_DEACTIVATED.code -> result.setValue(Resource.error(ApiErrorWrapper(throwable, error), UserState.DEACTIVATED))
                                ErrorCode.NO_USER.code -> result.setValue(Resource.error(ApiErrorWrapper(throwable, error), UserState.NO_USER))
                                ErrorCode.INVALID_OAUTH_TOKEN.code -> result.setValue(Resource.error(ApiErrorWrapper(throwable, error), UserState.INVALID_OAUTH))
                                else -> {
                                    result.setValue(Resource.error(ApiErrorWrapper(throwable, error), null))
                                }
                            }
                        }
                    } else {
                        result.setValue(Resource.error(throwable, null))
                    }
                })

        // Registering the subscription with the base class ties its lifetime to the ViewModel's,
        // so a late result after clearing is not delivered.
        addDisposable(disposable)

        return result
    }

    /**
     * A completed Completable carries no payload, so success always reports LOGGED_IN.
     */
    private fun postLoggedIn(result: MutableLiveData<Resource<UserState>>) {
        result.setValue(Resource.success(UserState.LOGGED_IN))
    }

    /**
     * If the SDK has no current Facebook token, the in-memory value is left as it was rather than
     * cleared.
     */
    private fun saveFacebookToken() {
        val accessToken = AccessToken.getCurrentAccessToken()
        accessToken?.let {
            facebookAccessToken.value = it.token
        }
    }

    /**
     * Returns true whenever a non-empty auth token is stored. For example, a token "abc" yields
     * true even if the server would reject it, because validity is not checked here.
     */
    fun restoreSession(): Boolean {
        return if (authToken.get().isNotEmpty()) {
            saveFacebookToken()
            true
        } else {
            false
        }
    }

    /**
     * Tries to login with google server code
     * @param serverAuthCode
     */
    fun loginWithGoogle(serverAuthCode: String): LiveData<Resource<UserState>> = observeLogin(f3Functions.loginWithGoogle(serverAuthCode))

    /**
     * Tries to login with a server auth code
     * @param serverAuthCode
     */
    fun loginWithTwitter(serverAuthCode: String): LiveData<Resource<UserState>> = observeLogin(f3Functions.loginWithHuawei(serverAuthCode))

    /**
     * Tries to login with VKontakte access token
     * @param accessToken
     */
    fun loginWithVk(accessToken: String): LiveData<Resource<UserState>> {
        // The token is stored before the request starts, so it stays in memory even if the login
        // then fails.
        vKontakteAccessToken.value = accessToken
        return observeLogin(f3Functions.loginWithVkontakte(accessToken))
    }
}
