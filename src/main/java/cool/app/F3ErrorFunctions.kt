/*
 * Turns throwables from network calls and local code into error text for the user, shows that text
 * as a snackbar or toast, and reports each shown error to analytics. getErrorText does the work:
 * it sorts the throwable by type and maps backend error codes through resolveErrorMessage to a
 * string resource plus an optional format argument. It then logs the message in English through
 * logError and returns the text in the device locale. The show methods call getErrorText and
 * display only when it returns non-null. lastError is shared by every caller of the singleton, so
 * the order of calls decides which throwable is skipped as a repeat.
 */
package cool.app

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import cool.f3.api.rest.model.v1.Error
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.ui.common.BaseFragment
import cool.main.ui.MainActivity2.LogoutReceiver
import cool.app.utils.makeErrorSnackbar
import errors.ApiErrorWrapper
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException
import kotlin.reflect.KClass
import retrofit2.HttpException
import retrofit2.Retrofit

@Singleton
class F3ErrorFunctions @Inject constructor(private val f3App: F3App) {
    /**
     * Read in logError so the analytics event names the screen that was in front when the error
     * was shown.
     */
    @Inject @Named("currentlyOpenFragmentClassName")
    lateinit var currentlyOpenFragmentClassName: FilterRelay<String>

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var analyticsFunctions: AnalyticsFunctions

    /**
     * Compared against "not_available" to tell a lost connection apart from other IOExceptions.
     */
    @Inject @Named("internetState")
    lateinit var internetState: FilterRelay<String>

    /**
     * Supplies the format argument for the follow-limit message and is read each time that error
     * is resolved.
     */
    @Inject @Named("maxFollowings")
    lateinit var maxFollowings: Preference<Int>

    @Inject
    lateinit var deviceServicesFunctions: PlayServicesHelper

    /**
     * Used here only to get a response-body converter for error bodies.
     */
    @Inject @Named("api")
    lateinit var retrofit: Retrofit

    // Last handled throwable, so the same error is not reported twice
    private var lastError: Throwable? = null

    // English context, used for the error text sent to analytics
    private val localizedContext by lazy {
        // Copying the app configuration keeps every setting except the locale, which is replaced
        // with English.
        val appConfiguration = Configuration(f3App.resources.configuration)
        appConfiguration.setLocales(LocaleList(Locale("en")))
        f3App.createConfigurationContext(appConfiguration)
    }

    /**
     * Converts the HTTP error body to classOfL with the converters of the api Retrofit instance.
     * It returns null when there is no response or no error body, and any conversion exception
     * also becomes null, so callers must treat null as unparsed.
     */
    private fun <L : Any> HttpException.parseErrorBody(classOfL: KClass<L>): L? {
        return try {
            val errorConverter = retrofit.responseBodyConverter<L>(
                classOfL.java,
                emptyArray()
            )

            this.response()?.errorBody()?.let {
                errorConverter.convert(it)
            }
        } catch (ex: Exception) {
            null
        }
    }

    fun parseApiError(httpException: HttpException): Error? {
        return httpException.parseErrorBody(Error::class)
    }

    /**
     * Returns localized text, or null when the throwable is the same instance as in the previous
     * call or when the resolved code has no message. The check is by identity only: a new instance
     * with the same message is handled again, and the sequence A, B, A reports A twice.
     */
    fun getErrorText(throwable: Throwable): String? {
        if (lastError === throwable) return null
        lastError = throwable

        // The security provider update runs before classification, and the handshake exception
        // still falls into the IOException branch below.
        if (throwable is SSLHandshakeException) {
            handleSslError(f3App)
        }

        // Set in every branch before use; each branch yields a pair of a string resource, where
        // null means show nothing, and an optional format argument.
        val errorTypeName: String
        val errorTextRes = when (throwable) {
            is ApiErrorWrapper -> {
                errorTypeName = "Backend"
                val apiError = throwable.error
                // A 500 status goes straight to the generic message without reading the error
                // code.
                if (apiError.status == 500) {
                    R.string.error_something_went_wrong to null
                } else {
                    try {
                        // errorMessage must match an ErrorCode constant name exactly, because
                        // valueOf throws on any other string and the catch then gives the generic
                        // message. A null errorMessage gives a null code, which
                        // resolveErrorMessage also maps to the generic message.
                        val errorCode = apiError.errorMessage?.let { ErrorCode.valueOf(it) }
                        resolveErrorMessage(errorCode)
                    } catch (ex: Exception) {
                        R.string.error_something_went_wrong to null
                    }
                }
            }

            is HttpException -> {
                errorTypeName = "Backend"
                // For example, 502 gives the maintenance text and 404 the generic text, while 400
                // or 403 are parsed for a backend error code.
                when (throwable.code()) {
                    503, 502 -> R.string.error_system_maintenance to null

                    500, 404 -> R.string.error_something_went_wrong to null

                    else -> {
                        val error = throwable.parseErrorBody(Error::class)
                        try {
                            val errorCode = error?.errorMessage?.let { ErrorCode.valueOf(it) }
                            resolveErrorMessage(errorCode)
                        } catch (ex: Exception) {
                            R.string.error_something_went_wrong to null
                        }
                    }
                }
            }

            is IOException -> {
                // For example, a timeout while internetState is "not_available" is reported as
                // Network with the no-connection message; with any other state it is Local and
                // generic.
                if (internetState.value == "not_available") {
                    errorTypeName = "Network"
                    R.string.error_no_internet_connection to null
                } else {
                    errorTypeName = "Local"
                    R.string.error_something_went_wrong to null
                }
            }

            else -> {
                errorTypeName = "Local"
                R.string.error_something_went_wrong to null
            }
        }

        // Logging happens only when there is a message to show, so a forced logout sends no
        // analytics event. The raw message falls back to the class name when both messages are
        // null.
        val errorText = errorTextRes.first?.let {
            logError(errorTypeName, throwable.localizedMessage ?: throwable.message ?: throwable::class.java.name, it, errorTextRes.second)

            // For example, for MAX_FOLLOWINGS_REACHED with the preference at 50, the value 50 is
            // passed as the format argument both here and in the English analytics text.
            if (errorTextRes.second != null) {
                resources.getString(it, errorTextRes.second)
            } else {
                resources.getString(it)
            }
        }

        return errorText
    }

    /**
     * With a fragment, the snackbar is handed to the fragment to show; otherwise it is shown
     * directly. A null view shows nothing.
     */
    fun showSnackbar(view: View?, error: String, fragment: BaseFragment? = null) {
        view?.let {
            val snackbar = makeErrorSnackbar(it, error, Snackbar.LENGTH_SHORT)
            if (fragment != null) {
                fragment.showSnackbar(snackbar)
            } else {
                snackbar.show()
            }
        }
    }

    fun showError(view: View?, throwable: Throwable) {
        getErrorText(throwable)?.let {
            showSnackbar(view, it)
        }
    }

    /**
     * Falls back to a toast on the application context when there is no view, so the error still
     * reaches the user.
     */
    fun showOnViewOrToast(view: View?, throwable: Throwable) {
        val errorText = getErrorText(throwable) ?: return
        if (view != null) {
            showSnackbar(view, errorText)
        } else {
            Toast.makeText(f3App, errorText, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Skips classification and the repeat check, because the caller picks the message and the
     * error type. The event is logged even when view is null.
     */
    fun showErrorWithType(
        view: View?,
        error: Throwable,
        @StringRes errorMessage: Int,
        errorType: String,
    ) {
        logError(errorType, error.localizedMessage ?: "Unknown error", errorMessage, null)

        val errorText = errorMessage
        view?.let { makeErrorSnackbar(it, errorText, Snackbar.LENGTH_SHORT) }?.show()
    }

    private fun resolveErrorMessage(errorCode: ErrorCode?): Pair<Int?, Int?> {
        return when (errorCode) {
            // An invalid token starts a logout through a local broadcast instead of showing text.
            ErrorCode.INVALID_AUTH_TOKEN -> {
                localBroadcastManager.sendBroadcast(LogoutReceiver.createLogoutIntent())
                null to null
            }

            ErrorCode.CONNECTION_ALREADY_EXISTS -> R.string.error_this_facebook_account_is_already_connected to null

            ErrorCode.INVALID_EMAIL_OR_PASSWORD -> R.string.error_incorrect_email_or_password to null

            ErrorCode.NO_USER -> R.string.error_user_not_found to null

            ErrorCode.ACCOUNT_BLOCKED -> R.string.error_your_account_has_been_blocked_due_to_terms_of_user_violations to null

            ErrorCode.MAX_FOLLOWINGS_REACHED -> R.string.you_can_follow_max_x_people to maxFollowings.get()

            ErrorCode.UPLOADED_FILE_TOO_SMALL -> R.string.the_image_is_too_small to null

            ErrorCode.INTEREST_GROUP_LIMIT_EXCEEDED -> R.string.you_have_reached_the_maximum_amount_of_interests to null

            else -> R.string.error_something_went_wrong to null
        }
    }

    /**
     * The text is read again from the English context so analytics gets the same message whatever
     * the device locale.
     */
    private fun logError(errorType: String, errorMessage: String, errorStringId: Int, errorArg: Int?) {
        val fragmentName = currentlyOpenFragmentClassName.value

        val errorString = if (errorArg != null) {
            localizedContext.resources.getString(errorStringId, errorArg)
        } else {
            localizedContext.getString(errorStringId)
        }

        val event = AnalyticsFunctions.Event.errorShown(fragmentName, errorType, errorMessage, errorString)
        analyticsFunctions.trackEvent(event)
    }

    private fun handleSslError(context: Context) {
        deviceServicesFunctions.updateSecurityProvider(context)
    }

    /**
     * A static check that callers can use without an instance to single out HTTP failures.
     */
    companion object HttpErrorHelper {
        fun isHttpError(throwable: Throwable): Boolean {
            return throwable is HttpException
        }
    }
}
