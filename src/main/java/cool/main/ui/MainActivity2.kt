/*
 * Hosts the main screen and ties app-wide background work to it. It turns launch and new intents
 * into a pending command bundle. It forwards likes, highlights, follow and BFF actions from shared
 * subjects into debounced local database writes, each followed by an API call. It also drives a
 * card-payment flow that reports to ResultListener objects. Intents pass through
 * resolveIntentBundle and the sanitizedBundle URI parser into delayedIntentBundle, which
 * navigationController acts on when the main fragment opens, or at once for MQTT commands. onStart
 * and onResume build receivers, subscriptions and the MQTT connection, and onPause and onStop tear
 * them down, so most subscriptions are rebuilt on each resume.
 */
package cool.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.broadcast.LocalActionReceiver
import com.f2prateek.rx.preferences3.Preference
import com.facebook.bolts.AppLinks
import com.tenjin.android.TenjinSDK
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.F3Functions
import cool.app.InMemory
import cool.app.PlayServicesHelper
import cool.app.R
import cool.app.ads.AdsConsentManager
import cool.f3.api.rest.model.v1.BFFResult
import cool.f3.api.rest.model.v1.YooKassaPayment
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.app.data.billing.BillingManager
import cool.app.data.billing.BillingSkuFetcher
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.data.location.LocationFunctions
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.f3.data.user.SyncStatus
import cool.f3.data.version.AppVersionFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BffActionUser
import cool.app.db.entities.BffMatchedFriendIn
import cool.app.db.entities.FollowState
import cool.app.db.entities.PostState
import cool.app.receiver.BffMatchReceiver
import cool.app.receiver.HighlightReceiver
import cool.app.receiver.LikeReceiver
import cool.f3.service.BffActionService.BffAction
import cool.f3.service.PermissionSyncService
import cool.f3.ui.boomsnackbar.BoomSnackbar
import cool.f3.ui.common.AndroidNotificationsFunctions
import cool.f3.ui.common.BaseActivity
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.password.ForgotPasswordFragment
import cool.f3.ui.password.PasswordResetFragment
import cool.app.utils.launchInSingleThreadContext
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.NoOpAction
import errors.ApiErrorWrapper
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import mqtt.MqttServiceController
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the listener for the password fragments, the like, highlight and BFF-match receivers and
 * the ads consent manager. Each callback either pops the back stack, pushes into a subject or
 * shows the flyout.
 */
abstract class MainActivity2 : BaseActivity(), HasAndroidInjector,
    ForgotPasswordFragment.DisclaimerListener,
    PasswordResetFragment.PasswordResetListener,
    LikeReceiver.Listener,
    HighlightReceiver.Listener,
    AdsConsentManager.Listener,
    BffMatchReceiver.Listener {

    @Inject lateinit var followFunctions: FollowFunctions
    @Inject lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject lateinit var serverTimeProvider: ServerTimeProvider
    @Inject lateinit var nativeAdManager: NativeAdManager
    @Inject lateinit var feedFunctions: FeedFunctions
    @Inject lateinit var bffMatchFlyoutNotification: BoomSnackbar
    @Inject lateinit var yooKassaFunctions: YooKassaFunctions

    /**
     * Shared flag holder; onNewIntent sets it to true before opening profile completion for the
     * MQTT openCompleteProfile command.
     */
    @Inject lateinit var alertIsShownState: InMemory<AtomicBoolean>
    /**
     * Fed with BFF actions; subscribeToBffActions debounces them per user id and runs them one
     * after another.
     */
    @Inject lateinit var bffActionSubject: io.reactivex.rxjava3.subjects.PublishSubject<BffAction>
    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics") lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>
    /**
     * Set to true after a follow change and its sync complete.
     */
    @Inject @Named("shouldRefreshFeed") lateinit var shouldRefreshFeed: InMemory<Boolean>
    /**
     * Overwritten with disableUntilTime from every successful BFF result.
     */
    @Inject @Named("newBffFriendsBlockedUntil") lateinit var newBffFriendsBlockedUntil: Preference<Long>
    /**
     * Holds the command bundle from the last resolved intent; Bundle.EMPTY means nothing is
     * pending. onCreate and onNewIntent write it, and handled MQTT commands reset it.
     */
    @Inject lateinit var delayedIntentBundle: InMemory<Bundle>
    @Inject @Named("followSubject") lateinit var followSubject: io.reactivex.rxjava3.subjects.Subject<Bundle>
    /**
     * Compared against the strings "available" and "not_available" by the network and sync
     * subscriptions.
     */
    @Inject @Named("internetState") lateinit var internetState: InMemory<String>
    /**
     * An empty token is treated as logged out by every check in this class.
     */
    @Inject @Named("authToken") lateinit var authToken: Preference<String>
    @Inject @Named("isPurchaseFlowInitiated") lateinit var isPurchaseFlowInitiated: InMemory<Boolean>
    @Inject @Named("highlightSubject") lateinit var highlightSubject: io.reactivex.rxjava3.subjects.Subject<Bundle>
    @Inject @Named("likeSubject") lateinit var likeSubject: io.reactivex.rxjava3.subjects.Subject<Bundle>
    /**
     * Set to NOT_SYNCED whenever the network state turns to not_available.
     */
    @Inject lateinit var syncState: InMemory<SyncStatus>

    /**
     * These three subscription ids are watched by subscribeToPurchaseIds; a change reloads billing
     * products.
     */
    @Inject @Named("f3Plus1MonthSubscription") lateinit var f3Plus1MonthSubscription: Preference<String>
    @Inject @Named("f3Plus1WeekSubscription") lateinit var f3Plus1WeekSubscription: Preference<String>
    @Inject @Named("f3Plus3MonthsSubscription") lateinit var f3Plus3MonthsSubscription: Preference<String>

    /**
     * Both remaining counts are zeroed when a refresh fails with NO_MORE_SUPER_REQUESTS; otherwise
     * they are taken from each BFF result.
     */
    @Inject @Named("superRequestFreeRemainingCount") lateinit var superRequestsFreeRemaining: Preference<Int>
    @Inject @Named("superRequestConsumableRemainingCount") lateinit var superRequestConsumableRemainingCount: Preference<Int>
    @Inject @Named("superRequestFreeDisabledUntilTime") lateinit var superRequestFreeDisabledUntilTime: Preference<Long>

    /**
     * Receivers exist only between onResume and onPause: initReceivers creates and registers them,
     * and unregisterReceivers unregisters them.
     */
    private var logoutReceiver: LogoutReceiver? = null
    private var likeReceiver: LikeReceiver? = null
    private var highlightReceiver: HighlightReceiver? = null
    private var bffMatchReceiver: BffMatchReceiver? = null

    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var androidNotificationFunctions: AndroidNotificationsFunctions
    @Inject lateinit var adsManager: AdsConsentManager
    @Inject lateinit var answersFunctions: AnswersFunctions
    @Inject lateinit var appVersionFunctions: AppVersionFunctions
    @Inject lateinit var analyticsFunctions: AnalyticsFunctions
    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var billingFunctions: BillingSkuFetcher
    @Inject lateinit var deviceServicesFunctions: PlayServicesHelper
    @Inject lateinit var f3Functions: F3Functions
    @Inject lateinit var locationFunctions: LocationFunctions
    @Inject lateinit var mqttServiceMediator: MqttServiceController
    @Inject lateinit var navigationController: MainNavigator
    @Inject lateinit var adsFunctions: AdsFunctions
    @Inject lateinit var apiFunctions: ApiFunctions
    @Inject lateinit var f3Database: F3Database

    /**
     * Bound to the looper of the thread that constructs the activity; it carries only the delayed
     * permission sync.
     */
    private val mainHandler = Handler(Looper.myLooper()!!)
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove itself during
     * a callback without a ConcurrentModificationException. Payment outcomes reach every
     * registered listener on the main thread.
     */
    val resultListeners = CopyOnWriteArrayList<ResultListener>()

    companion object

    /**
     * Looks the instance up each time it is read, using the key from resources.
     */
    protected val tenjinInstance: TenjinSDK?
        get() = TenjinSDK.getInstance(this, getString(R.string.tenjin_api_key))

    /**
     * View of whatever fragment sits in the container, used as the anchor for error messages. It
     * is null when the container is empty or has no view.
     */
    private val currentFragmentView: View?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)?.view

    /**
     * Returns null when the container fragment does not implement FullscreenListener, because of
     * the as? cast.
     */
    fun getFullscreenListener() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? cool.f3.ui.common.FullscreenHelper.FullscreenListener

    /**
     * Reads target_url from the app link data attached to the intent. A null intent, no link data
     * or no target_url each yield null.
     */
    private fun parseTargetUrl(intent: Intent?): Uri? {
        if (intent != null) {
            val parcel = AppLinks.getAppLinkData(intent)
            if (parcel != null) {
                val targetUrlString = parcel.getString("target_url")
                if (targetUrlString != null) {
                    return Uri.parse(targetUrlString)
                }
            }
        }

        return null
    }

    /**
     * Bundle does not override equals, so this is an identity check against the shared
     * Bundle.EMPTY. A freshly built empty Bundle, such as the copies resolveIntentBundle returns,
     * still counts as pending.
     */
    private fun hasDelayedIntentBundle() = delayedIntentBundle.value != Bundle.EMPTY

    @SuppressLint("CheckResult")
    private fun logout() {
        // mergeArray completes only when both sources do, so the welcome screen opens no sooner
        // than one second after logout starts, even if clearing the session is quicker. A failure
        // goes to ErrorLogger and leaves navigation untouched.
        Completable.mergeArray(f3Functions.clearUserSession(), Completable.timer(1, TimeUnit.SECONDS))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigationController.openWelcome() }, ErrorLogger)
    }

    @SuppressLint("CheckResult")
    private fun checkAppVersion() {
        // Opens the force-update screen only when the server says an update is required; a false
        // result or an error leaves the user where they are.
        appVersionFunctions.fetchIsUpdateRequired()
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateRequired ->
                if (updateRequired!!) {
                    navigationController.openForceUpdate()
                }
            }, ErrorLogger)
    }

    private fun initTenjin() {
        // Re-applies the current third-party analytics consent before connecting, so a change to
        // the preference takes effect on the next resume.
        TenjinSDK.getInstance(this, getString(R.string.tenjin_api_key)).apply {
            if (dataPrivacyIsAgreedToThirdPartyAnalytics.get()) {
                optIn()
            } else {
                optOut()
            }
            connect()
        }
    }

    @SuppressLint("CheckResult")
    private fun processTokenizedPayment(tokenizationResult: TokenizationResult, paymentId: String) {
        // Listeners hear onPaymentStarted before any network call. They later get onSuccess or
        // onFailure, or nothing here when the flow hands off to confirmation.
        resultListeners.forEach { resultListener -> resultListener.onPaymentStarted() }

        // setPaymentMethod sends the token and method type for the given id. The flatMap maps the
        // server's reply to a Boolean that says whether the payment is finished.
        apiFunctions
            .setPaymentMethod(tokenizationResult.paymentToken, tokenizationResult.paymentMethodType.name, paymentId)
            .flatMap { payment ->
                val confirmationUrl = payment.confirmationUrl

                // A non-blank confirmation URL means the payment needs a further user step.
                // Confirmation is started and false is emitted, so no success is reported here;
                // the outcome arrives later in onActivityResult.
                if (confirmationUrl != null && confirmationUrl.isNotBlank()) {
                    Completable
                        .fromAction {
                            yooKassaFunctions.startConfirmation(this, confirmationUrl, payment.paymentId, tokenizationResult.paymentMethodType)
                        }
                        .andThen(Single.just(false))
                } else {
                    // Without a confirmation URL the status decides: succeeded syncs and finishes,
                    // canceled fails the chain, and any other status is polled through
                    // awaitPaymentResult before syncing.
                    when (payment.status) {
                        "succeeded" -> {
                            f3Functions
                                .syncAll(true)
                                .andThen(Single.just(true))
                        }
                        "canceled" -> {
                            Single.error<Boolean>(IllegalStateException("Payment ${payment.paymentId} canceled!"))
                        }
                        else -> {
                            awaitPaymentResult(payment.paymentId)
                                .andThen(f3Functions.syncAll(true))
                                .andThen(Single.just(true))
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // false comes only from the confirmation branch, so listeners are left waiting
                    // for the confirmation result.
                    if (it) {
                        resultListeners.forEach { listener -> listener.onSuccess() }
                    }
                },
                {
                    // Every failure, including a canceled payment, a polling timeout or a sync
                    // error, ends in onFailure for all listeners.
                    ErrorLogger.accept(it)
                    resultListeners.forEach { listener -> listener.onFailure() }
                }
            )
    }

    /**
     * Turns an intent into the command bundle the app navigates by. Order matters: OAuth callbacks
     * are forwarded first, then an app link target URL is tried before the intent's own data, and
     * a launcher start yields no command.
     */
    private fun resolveIntentBundle(intent: Intent): Bundle {
        val action = intent.action
        val data = intent.data
        val currentBundle = intent.extras ?: Bundle.EMPTY

        if (action == Intent.ACTION_VIEW && data != null) {
            val topLevelPath = data.path

            // Callback URLs whose query lacks topicId are handed to SnapKitActivity with the same
            // data and extras, and nothing is left pending here.
            if (topLevelPath != null && topLevelPath.contains("oauth2callback")) {
                val query = data.query
                if (query != null && !query.contains("topicId")) {
                    val retargetIntent = Intent(intent)

                    retargetIntent.setClass(this, com.snapchat.kit.sdk.SnapKitActivity::class.java)
                    retargetIntent.replaceExtras(intent.extras)

                    startActivity(retargetIntent)

                    return Bundle.EMPTY
                }
            }
        }

        // The app link target URL wins over the intent data when both are present.
        val targetUrl = parseTargetUrl(intent)
        if (targetUrl != null) {
            val bundle = targetUrl.sanitizedBundle
            if (bundle != null) {
                return bundle
            } else {
                // On a link that cannot be parsed, the action and data are cleared so the same
                // intent is not read as a link again, and a copy of the extras is returned
                // instead.
                intent.action = null
                intent.data = null
                return Bundle(currentBundle)
            }
        } else if (action == Intent.ACTION_VIEW && data != null) {
            val bundle = data.sanitizedBundle
            if (bundle != null) {
                return bundle
            } else {
                intent.action = null
                intent.data = null

                // currentBundle is Bundle.EMPTY only when the intent had no extras, so the parse
                // failure is tracked only when nothing at all could be taken from the intent.
                if (currentBundle == Bundle.EMPTY) {
                    analyticsFunctions.trackEvent(
                        AnalyticsFunctions.Event.errorShown("MainActivity", "Local", "Failed to create Bundle from: $data", "")
                    )
                }
                return Bundle(currentBundle)
            }
        } else if (action == Intent.ACTION_MAIN) {
            // A plain launcher start carries no command.
            return Bundle.EMPTY
        } else {
            // Any other action passes its extras through unchanged.
            return currentBundle
        }
    }

    /**
     * Each call builds new receiver objects. The previous ones must already be unregistered, which
     * onPause does before the next onResume calls this again.
     */
    private fun initReceivers() {
        logoutReceiver = LogoutReceiver(this).also { it.register(localBroadcastManager) }
        likeReceiver = LikeReceiver(this).also { it.register(localBroadcastManager) }
        highlightReceiver = HighlightReceiver(this).also { it.register(localBroadcastManager) }
        bffMatchReceiver = BffMatchReceiver(this).also { it.register(localBroadcastManager) }
    }

    private val Uri.sanitizedBundle: Bundle?
        get() {
            val path = pathSegments
            val tid = getQueryParameter("tid")
            val ctid = getQueryParameter("ctid")
            val referralId = getQueryParameter("referral")

            if (scheme.equals("f3app", ignoreCase = true)) {
                if (path.size == 0) {
                    val username = host

                    return Bundle()
                        .apply {
                            putString("command", "openProfile")
                            putString("username", username)

                            // tid wins when both are given, yet isCustomTopic follows ctid alone:
                            // ?tid=1&ctid=2 gives topicId 1 with isCustomTopic true.
                            val topicId = tid ?: ctid

                            if (topicId != null) {
                                putString("command", "openProfileAndTopic")
                                putString("topicId", topicId)
                                putBoolean("isCustomTopic", ctid != null)
                            }
                        }
                }
                return null
            }

            when {
                // A single segment is read as a username, so /alice opens alice's profile.
                path.size == 1 -> {
                    val username = path[0]

                    return Bundle()
                        .apply {
                            putString("command", "openProfile")
                            putString("username", username)

                            val topicId = tid ?: ctid

                            if (topicId != null) {
                                putString("command", "openProfileAndTopic")
                                putString("topicId", topicId)
                                putBoolean("isCustomTopic", ctid != null)
                            }
                        }
                }
                path.size == 2 -> {
                    val command = path[0]

                    when (command) {
                        "u" -> {
                            // /u/123 addresses the profile by id rather than by username.
                            val userId = path[1]

                            return Bundle()
                                .apply {
                                    putString("command", "openProfile")
                                    putString("userId", userId)

                                    val topicId = tid ?: ctid

                                    if (topicId != null) {
                                        putString("command", "openProfileAndTopic")
                                        putString("topicId", topicId)
                                        putBoolean("isCustomTopic", ctid != null)
                                    }
                                }
                        }
                        "r" -> {
                            // /r/<token> opens password reset with the token as given.
                            val token = path[1]

                            return Bundle()
                                .apply {
                                    putString("command", "openResetPassword")
                                    putString("passwordRecoveryToken", token)
                                }
                        }
                        "_" -> {
                            // Only /_/bff with a referral query parameter maps to a command; any
                            // other /_/ link falls through to the null at the end.
                            if (path[1] == "bff" && referralId != null) {
                                return Bundle()
                                    .apply {
                                        putString("command", "openProfile")
                                        putString("userId", referralId)
                                        putBoolean("isReferral", true)
                                    }
                            }
                        }
                        else -> return null
                    }
                }
                // Among three-segment paths, only /<username>/answers/<answerId> is recognised.
                path.size == 3 -> {
                    val username = path[0]
                    val subcommand = path[1]
                    val answerId = path[2]

                    if (subcommand == "answers") {
                        return Bundle()
                            .apply {
                                putString("command", "openProfileAndAnswer")
                                putString("username", username)
                                putString("answerId", answerId)
                            }
                    }
                }
            }

            // Reached for unknown shapes, such as four or more segments.
            return null
        }

    @SuppressLint("CheckResult")
    private fun subscribeToInternetAndFeed() {
        // Refreshes the feed whenever a non-empty user id appears or the network becomes
        // available. throttleFirst lets one trigger per second through, and retry resubscribes
        // once after an error before the error reaches ErrorLogger.
        Observable.merge(
            userId.asObservable().filter { it.isNotEmpty() },
            internetState.asObservable().filter { state -> state == "available" }
        )
            .compose(bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapCompletable { feedFunctions.refreshUserFeed(userId.get()) }
            .retry { i, _ -> i < 2 }
            .subscribe(NoOpAction(), ErrorLogger)
    }

    private fun schedulePermissionSync() {
        // Pending posts are cleared first, so repeated resumes within five seconds start
        // PermissionSyncService only once, five seconds after the last resume.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ PermissionSyncService.start(this) }, 5_000)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToBffActions() {
        // groupBy on user id plus a 150 ms debounce per group keeps only the last action for each
        // user in a burst. concatMapCompletable then runs the surviving actions one at a time.
        bffActionSubject
            .compose(bindToLifecycle())
            .groupBy { action -> action.userId }
            .flatMap { grouped -> grouped.debounce(150, TimeUnit.MILLISECONDS, Schedulers.io()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMapCompletable { action ->
                val userId = action.userId
                // Only SuperRequestAction carries the super-request flag; every other action
                // counts as false.
                val superRequestAction = (action as? BffAction.SuperRequestAction)
                val isSuperRequest = superRequestAction?.isSuperRequest ?: false

                // Hide actions go straight to the API, with no local link row and no result
                // handling.
                val completable = if (action is BffAction.HideAction) {
                    apiFunctions.hideBffUser(userId)
                } else {
                    // Written before the request so the pending link is stored at once; it is
                    // rewritten as POSTED when a result arrives.
                    f3Database.userDao().insertUserLink(BffActionUser(userId, PostState.CREATED))

                    when (action) {
                        is BffAction.RemoveAction -> {
                            apiFunctions.removeBffUser(userId, false)
                        }
                        is BffAction.FetchAction -> {
                            apiFunctions.fetchBffUser(userId)
                        }
                        is BffAction.RefreshAction -> {
                            // Refresh errors are unwrapped, so an out-of-super-requests error
                            // zeroes both remaining counts before the error is passed on.
                            apiFunctions.refreshBffMatches(userId)
                                .onErrorResumeNext { error ->
                                    if (error is HttpException) {
                                        val f3Error = f3ErrorFunctions.parseApiError(error)

                                        if (f3Error != null) {
                                            val messageType = f3Error.errorMessage
                                            if (messageType != null && ErrorCode.valueOf(messageType) == ErrorCode.NO_MORE_SUPER_REQUESTS) {
                                                superRequestConsumableRemainingCount.set(0)
                                                superRequestsFreeRemaining.set(0)
                                            }

                                            // A parsed API error travels on wrapped together with
                                            // the HTTP error.
                                            return@onErrorResumeNext Single.error<BFFResult>(ApiErrorWrapper(error, f3Error))
                                        }
                                    }
                                    // Errors that are not HTTP errors, or that cannot be parsed,
                                    // pass through as they are.
                                    Single.error<BFFResult>(error)
                                }
                        }
                        else -> throw IllegalArgumentException("Wrong action type: $action")
                    }.flatMapCompletable { result ->
                        Completable.fromAction {
                            // Every result overwrites the block time and the super-request
                            // counters with the server's values.
                            f3Database.userDao().insertUserLink(BffActionUser(userId, PostState.POSTED))
                            newBffFriendsBlockedUntil.set(result.disableUntilTime)
                            superRequestConsumableRemainingCount.set(result.superRequestConsumableRemainingCount)
                            superRequestsFreeRemaining.set(result.superRequestFreeRemainingCount)
                            superRequestFreeDisabledUntilTime.set(result.superRequestFreeDisabledUntilTime)

                            // On a match the contact is stored and a local broadcast lets
                            // BffMatchReceiver show the flyout. The third value is true for super
                            // requests and refreshes. The negated current time means a later match
                            // stores a smaller number.
                            if (result.match) {
                                f3Database.userDao().insertContact(
                                    BffMatchedFriendIn(
                                        userId,
                                        false,
                                        isSuperRequest || action is BffAction.RefreshAction,
                                        -System.currentTimeMillis()
                                    )
                                )
                                val intent = BffMatchReceiver.createIntent(userId)
                                localBroadcastManager.sendBroadcast(intent)
                            }
                        }
                    }
                }
                // Swallows the error of one action so the concatMap stream keeps serving later
                // actions.
                completable.onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpAction(), ErrorLogger)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToPurchaseIds() {
        // Each of the three ids is de-duplicated on its own. The 200 ms debounce then folds
        // near-simultaneous changes into one product load, and changes made while logged out are
        // dropped.
        Observable.merge(
            f3Plus1MonthSubscription.asObservable().distinctUntilChanged(),
            f3Plus1WeekSubscription.asObservable().distinctUntilChanged(),
            f3Plus3MonthsSubscription.asObservable().distinctUntilChanged()
        )
            .filter { authToken.get().isNotEmpty() }
            .compose(bindToLifecycle())
            .debounce(200, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ billingManager.loadProducts() }, ErrorLogger)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToFollowActions() {
        // Logs a follow event only when the source maps to a known screen.
        fun trackSourceScreen(from: String?, activity: MainActivity2) {
            val screen = AnalyticsFunctions.mapSourceToScreen(from!!)
            if (screen != null) {
                activity.analyticsFunctions.trackEvent(AnalyticsFunctions.Event.followCreated(screen))
            }
        }

        // flatMapCompletable lets follow actions for different users run at the same time; each
        // successful action ends with a full sync.
        followSubject
            .compose(bindToLifecycle())
            .flatMapCompletable { bundle ->
                val userId = bundle.getString("userId")
                // A missing source becomes an empty string, which keeps the from!! in
                // trackSourceScreen from failing.
                val from = bundle.getString("source", "")
                // Both states default to code 0 when absent.
                val targetState = FollowState.fromCode(bundle.getInt("targetState", 0))
                val currentState = FollowState.fromCode(bundle.getInt("currentState", 0))
                val isPrivateAccount = bundle.getBoolean("isPrivateAccount")

                // A bundle without a user id is ignored.
                if (userId.isNullOrBlank()) {
                    Completable.complete()
                } else {
                    // The local follow state is set to the target before any request, and
                    // onErrorResumeNext resets it to currentState if any step fails.
                    Single
                        .just(targetState)
                        .flatMap { followFunctions.setFollowState(userId, targetState).toSingleDefault(it) }
                        .flatMapCompletable {
                            when (targetState) {
                                // Follow and follow-request targets use the same POST. The server
                                // reply is discarded, and only a successful call is tracked.
                                FollowState.REQUESTED,
                                FollowState.FOLLOWING -> {
                                    apiFunctions.postFollow(userId, from)
                                        .ignoreElement()
                                        .doOnComplete { trackSourceScreen(from, this) }
                                }
                                FollowState.NONE -> {
                                    // Unfollowing withdraws a pending request when the current
                                    // state is REQUESTED. Otherwise it deletes the follow, and for
                                    // a private account it also drops the user's items from the
                                    // feed.
                                    if (currentState == FollowState.REQUESTED) {
                                        apiFunctions.deleteFollowRequest(userId)
                                    } else {
                                        apiFunctions.deleteFollow(userId)
                                            .andThen(if (isPrivateAccount) Completable.fromAction { clearFeedAfterFollow(userId) } else Completable.complete())
                                    }
                                }
                            }.andThen(f3Functions.syncAll())
                        }
                        .doOnComplete { shouldRefreshFeed.value = true }
                        .onErrorResumeNext { error ->
                            f3ErrorFunctions
                                .showOnViewOrToast(currentFragmentView, error)
                            // The reverting completable replaces the failed one, so the stream
                            // continues after a follow error.
                            followFunctions.setFollowState(userId, currentState)
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpAction(), ErrorLogger)
    }

    /**
     * Clears the user from the feed functions and from the stored feed items.
     */
    private fun clearFeedAfterFollow(userId: String) {
        feedFunctions.clearFeed(userId)
        f3Database.feedItemDao().deleteByUserId(userId)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToHighlights() {
        // As in the BFF stream, actions are grouped per answer id and debounced, here by 250 ms,
        // so only the last toggle in a burst reaches the server.
        highlightSubject
            .compose(bindToLifecycle())
            .groupBy { action -> action.getString("extra_answer_id")!! }
            .flatMap { connectableObservable -> connectableObservable.debounce(250, TimeUnit.MILLISECONDS, Schedulers.io()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMapCompletable { action ->
                val itemId = action.getString("extra_answer_id")
                val isHighlighted = action.getBoolean("extra_highlight")

                if (itemId.isNullOrBlank()) {
                    Completable.complete()
                } else {
                    // The local flag is written first. On failure it is flipped back and the error
                    // is shown, and returning true completes the action instead of ending the
                    // stream.
                    f3Database.answerLiveDao().setAnswerHidden(itemId, isHighlighted)

                    if (isHighlighted) {
                        apiFunctions.addHighlight(itemId)
                            .onErrorComplete {
                                f3Database.answerLiveDao().setAnswerHidden(itemId, !isHighlighted)
                                f3ErrorFunctions.showOnViewOrToast(currentFragmentView, it)
                                true
                            }
                    } else {
                        apiFunctions.removeHighlight(itemId)
                            .onErrorComplete {
                                f3Database.answerLiveDao().setAnswerHidden(itemId, !isHighlighted)
                                f3ErrorFunctions.showOnViewOrToast(currentFragmentView, it)
                                true
                            }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpAction(), ErrorLogger)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToLikes() {
        // Same shape as subscribeToHighlights with a 150 ms debounce. The debounce emits on the io
        // scheduler, so the database writes below run there too.
        likeSubject
            .compose(bindToLifecycle())
            .groupBy { action -> action.getString("extra_answer_id")!! }
            .flatMap { connectableObservable -> connectableObservable.debounce(150, TimeUnit.MILLISECONDS, Schedulers.io()) }
            .subscribeOn(Schedulers.io())
            .concatMapCompletable { action ->
                val itemId = action.getString("extra_answer_id")
                val isLiked = action.getBoolean("extra_liked")

                if (itemId.isNullOrBlank()) {
                    Completable.complete()
                } else {
                    // The like is written before the request; a failed request restores the
                    // opposite value, so a failed like stores liked = false again.
                    f3Database.answerLiveDao().setAnswerLiked(itemId, isLiked)

                    if (isLiked) {
                        apiFunctions.likeFeedAnswer(itemId)
                            .onErrorComplete {
                                f3Database.answerLiveDao().setAnswerLiked(itemId, !isLiked)
                                f3ErrorFunctions.showOnViewOrToast(currentFragmentView, it)
                                true
                            }
                    } else {
                        apiFunctions.unlikeFeedAnswer(itemId)
                            .onErrorComplete {
                                f3Database.answerLiveDao().setAnswerLiked(itemId, !isLiked)
                                f3ErrorFunctions.showOnViewOrToast(currentFragmentView, it)
                                true
                            }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpAction(), ErrorLogger)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToInternetState() {
        // An auth token change re-emits the current network state, so logging in while online
        // triggers a sync just as a network change does.
        Observable.merge(
            authToken.asObservable().map { internetState.value },
            internetState.asObservable()
        )
            .compose(bindToLifecycle())
            .debounce(1, TimeUnit.SECONDS, Schedulers.io())
            .doOnNext { status ->
                if (status == "not_available") {
                    // Losing the network marks the data as not synced. Syncing starts again only
                    // after the state returns to available while a token is present.
                    syncState.value = SyncStatus.NOT_SYNCED
                }
            }
            .filter { status -> status == "available" }
            .filter { authToken.get().isNotEmpty() }
            .observeOn(Schedulers.io())
            .flatMapCompletable { f3Functions.syncAll() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpAction(), ErrorLogger)
    }

    private fun unregisterReceivers() {
        // Receivers created in initReceivers are unregistered here; null fields, as before the
        // first resume, are skipped.
        val broadcastManager = localBroadcastManager
        logoutReceiver?.unregister(broadcastManager)
        likeReceiver?.unregister(broadcastManager)
        highlightReceiver?.unregister(broadcastManager)
        bffMatchReceiver?.unregister(broadcastManager)
    }

    // Polls the payment every second until it succeeds; a canceled payment fails the chain.
    private fun awaitPaymentResult(paymentId: String): Completable {
        // takeUntil lets the succeeded payment through and then stops the polling. The 30 second
        // timeout fails the Completable when no final status arrives, for example when the replies
        // stay pending for 30 seconds.
        return apiFunctions
            .getPayment(paymentId)
            .repeatWhen { handler -> handler.delay(1, TimeUnit.SECONDS) }
            .concatMapSingle { payment ->
                if (payment.status == "canceled") {
                    Single.error<YooKassaPayment>(IllegalStateException("Payment $paymentId canceled"))
                } else {
                    Single.just(payment)
                }
            }
            .takeUntil { payment -> payment.status == "succeeded" }
            .ignoreElements()
            .timeout(30, TimeUnit.SECONDS)
    }

    /**
     * Registers the loaders against the current ads settings before requesting, so it can run
     * again after consent changes, as onInitialized does.
     */
    fun refreshAds() {
        nativeAdManager.registerLoaders(adsFunctions, adsManager)
        nativeAdManager.requestAds()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    /**
     * Closes the top back stack entry once the password reset completes.
     */
    override fun onPasswordReset() {
        supportFragmentManager.popBackStack()
    }

    override fun onConfirmed() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Runs when the consent manager reports initialization: consent is synced before ads are
     * refreshed.
     */
    override fun onInitialized() {
        adsManager.syncConsent()
        refreshAds()
    }

    /**
     * Receiver callbacks only feed the subjects; the debounced work happens in the subscriptions
     * set up on resume.
     */
    override fun onLike(bundle: Bundle) {
        likeSubject.onNext(bundle)
    }

    override fun onHighlight(bundle: Bundle) {
        highlightSubject.onNext(bundle)
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-null tokenization result together with a selected product starts the payment, and
        // nothing else is checked for this result.
        val tokenizationResult = yooKassaFunctions.handleTokenizationResult(requestCode, resultCode, data)
        val paymentMethod = yooKassaFunctions.selectedProductId

        if (tokenizationResult != null && paymentMethod != null) {
            processTokenizedPayment(tokenizationResult, paymentMethod)
            return
        }

        // A null from handleConfirmationResult, or no pending payment id, means this is not a
        // confirmation result. true polls the payment and then syncs; false reports failure
        // straight away.
        val is3dsSucceeded = yooKassaFunctions.handleConfirmationResult(requestCode, resultCode, data)
        val paymentId = yooKassaFunctions.pendingPaymentId

        if (is3dsSucceeded != null && paymentId != null) {
            if (is3dsSucceeded) {
                awaitPaymentResult(paymentId)
                    .observeOn(Schedulers.io())
                    .andThen(f3Functions.syncAll(true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            resultListeners.forEach { resultListener ->
                                resultListener.onSuccess()
                            }
                        },
                        { error ->
                            ErrorLogger.accept(error)

                            resultListeners.forEach { resultListener ->
                                resultListener.onFailure()
                            }
                        }
                    )
            } else {
                resultListeners.forEach { resultListener -> resultListener.onFailure() }
            }
        }

        // Request code 140 is forwarded to the container fragment; this check also runs after a
        // confirmation result.
        if (requestCode == 140) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)

            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views inflated afterwards use it.
        setTheme(R.style.AppTheme)

        // Injection happens before super.onCreate, so fields are ready for anything the base class
        // and restored fragments do during creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val container = appContainer.getContentView(this)

        layoutInflater.inflate(R.layout.activity_base, container)

        // The intent is resolved only on a fresh start; after recreation the pending bundle held
        // in memory is left as it was.
        if (savedInstanceState == null) {
            delayedIntentBundle.value = resolveIntentBundle(intent)
        }

        // A fresh start always goes through the welcome screen. After recreation, the main
        // fragment is reopened only if it is not shown and a command is still pending.
        if (savedInstanceState == null) {
            navigationController.openWelcome()
        } else if (!navigationController.isMainFragmentShown && hasDelayedIntentBundle()) {
            navigationController.openMainFragment()
        }
    }

    override fun onDestroy() {
        // Billing is disconnected before the base class finishes destroying the activity.
        billingManager.disconnect()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val bundle = resolveIntentBundle(intent)
        // Intents without a command change nothing, so a bundle that is still pending is kept.
        val command = bundle.getString("command") ?: return
        val isMqtt = bundle.getBoolean("mqtt", false)

        delayedIntentBundle.value = bundle

        val authToken = authToken.get()

        // A command that arrives while logged out is stored, but the welcome screen is shown
        // instead.
        if (authToken.isEmpty()) {
            navigationController.openWelcome()
            return
        }

        // MQTT commands navigate directly and then clear the pending bundle, and an unknown MQTT
        // command is cleared as well. Other commands stay pending until the main fragment opens.
        if (hasDelayedIntentBundle() && isMqtt) {
            when (command) {
                "openChatRequests" -> navigationController.openChatRequests()
                "openCompleteProfile" -> {
                    alertIsShownState.value.set(true)
                    navigationController.openProfileCompletion()
                }
                "openBffFriends" -> navigationController.openFriends()
                "openChatMessage" -> {
                    val userId = bundle.getString("userId")

                    // Without a user id the chat command is dropped; the chat id may be null.
                    if (userId != null) {
                        val chatId = bundle.getString("chatId")
                        navigationController.openChatMessages(userId, chatId)
                    }
                }
                else -> {
                    /* no-op */
                }
            }
            delayedIntentBundle.value = Bundle.EMPTY
        } else if (!navigationController.isMainFragmentShown && hasDelayedIntentBundle()) {
            navigationController.openMainFragment()
        }
    }

    @SuppressLint("CheckResult")
    override fun onPause() {
        super.onPause()

        // MQTT and the receivers are stopped here and restarted in onResume, so they run only
        // while the activity is resumed.
        mqttServiceMediator.disconnect()
        unregisterReceivers()

        if (locationFunctions.hasLocationFeature()) {
            locationFunctions.stopLocationUpdates()
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Everything below is rebuilt on each resume: analytics opt-in, purchase, network, follow,
        // like, highlight and BFF subscriptions, receivers, MQTT and the delayed permission sync.
        initTenjin()
        subscribeToPurchaseIds()

        subscribeToInternetState()

        // The feed refresh subscription is set up only when the Play services check succeeds.
        deviceServicesFunctions.checkPlayServices(this, { success ->
            if (success) subscribeToInternetAndFeed()
        })

        mqttServiceMediator.connect()
        initReceivers()
        subscribeToFollowActions()
        subscribeToHighlights()
        subscribeToLikes()
        subscribeToBffActions()
        schedulePermissionSync()

        // The flyout is attached on every resume and detached in onStop. Tapping a user opens the
        // BFF profile slide and hides the flyout.
        bffMatchFlyoutNotification.apply {
            attachTo(this@MainActivity2)
            onUserClick {
                navigationController.openBffProfileSlide(it)
                hide()
            }
        }

        // Version and location checks run on a single-thread context. The last known location is
        // sent only when it exists and the user is logged in.
        launchInSingleThreadContext("MainActivity.resume") {
            checkAppVersion()

            if (locationFunctions.hasLocationFeature()) {
                locationFunctions.checkLocationSettings()

                locationFunctions.requestLastLocation { location ->
                    if (location != null) {
                        if (authToken.get().isNotEmpty()) {
                            apiFunctions
                                .updateLocation(location.latitude, location.longitude)
                                .subscribeOn(Schedulers.io())
                                .subscribe(NoOpAction(), ErrorLogger)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        // Analytics is enabled while logged out and otherwise follows the consent preference.
        // distinctUntilChanged skips repeated values, so true from the token followed by true from
        // the preference is applied once.
        Observable.merge(
            authToken.asObservable().map { token -> if (token.isEmpty()) true else dataPrivacyIsAgreedToThirdPartyAnalytics.get() },
            dataPrivacyIsAgreedToThirdPartyAnalytics.asObservable()
        )
            .distinctUntilChanged()
            .compose(bindToLifecycle())
            .flatMapCompletable {
                Completable.fromAction { analyticsFunctions.setAnalyticsEnabled(it) }
            }
            .subscribe(NoOpAction(), ErrorLogger)

        // Registered here and removed in onStop, so consent callbacks arrive only while the
        // activity is started.
        adsManager.addListener(this)
        // Ads reload when either non-empty ads id changes; the 100 ms debounce folds changes to
        // both into one load.
        Observable
            .merge(
                adsFunctions.adsAppId.asObservable().filter { it.isNotEmpty() }.distinctUntilChanged(),
                adsFunctions.adsRewardedBannerId.asObservable().filter { it.isNotEmpty() }.distinctUntilChanged()
            )
            .debounce(100, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adsManager.loadAds() }, ErrorLogger)

        // Subscribed only to keep the personalised-ads observable running while the activity is
        // started; its values are ignored.
        adsManager
            .observePersonalizedAds()
            .compose(bindToLifecycle())
            .ignoreElements()
            .subscribe(NoOpAction(), ErrorLogger)

        androidNotificationFunctions.update()
    }

    override fun onStop() {
        // Undoes the listener registration from onStart and the flyout attachment from onResume.
        adsManager.removeListener(this)
        bffMatchFlyoutNotification.detach()
        super.onStop()
    }

    override fun onBffMatch(userId: String, msgTitle: String?, isNew: Boolean) {
        // Only new matches show the flyout; other match broadcasts show nothing.
        if (isNew) {
            bffMatchFlyoutNotification.show(userId, msgTitle)
        }
    }

    /**
     * Receives payment outcomes on the main thread. onPaymentStarted comes only from the tokenized
     * flow; the confirmation flow in onActivityResult calls onSuccess or onFailure without it.
     */
    interface ResultListener {
        fun onFailure()
        fun onPaymentStarted()
        fun onSuccess()
    }

    /**
     * Listens for the local logout broadcast and logs the activity out.
     */
    class LogoutReceiver(mainActivity: MainActivity2) : LocalActionReceiver() {
        /**
         * A weak reference keeps the registered receiver from holding the activity in memory; once
         * the activity is collected, the broadcast does nothing.
         */
        private val activityRef = WeakReference<MainActivity2>(mainActivity)
        override val action: String = "actionLogout"

        override fun onReceive(context: Context, intent: Intent) {
            activityRef.let { activityRef ->
                activityRef.get()?.let { activity ->
                    activity.logout()
                }
            }
        }

        companion object {
            /**
             * Builds an intent with the same action string the receiver listens for, for senders
             * elsewhere in the app.
             */
            fun createLogoutIntent() = Intent("actionLogout")
        }
    }
}
